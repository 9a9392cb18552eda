#!/usr/bin/env python3
"""Stages the sources that the build compiles: every file under src/main/java and stubs/src/main/java,
less those that outside-build.txt names (a file, or a folder and all below it). Links them into
<target>/staged/java, which Kotlin and javac both compile; the tests under src/test/java and the stand-in backend
(stubs/backend/src, which the start and the tests run), likewise, into <target>/staged/test."""
import os, re, shutil, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = sys.argv[1]
out = os.path.join(target, 'staged', 'java')
outside = set()
with open(os.path.join(root, 'outside-build.txt')) as f:
    for line in f:
        line = line.split('#', 1)[0].strip().rstrip('/')
        if line:
            outside.add(line)

def is_outside(rel):
    parts = rel.split('/')
    return any('/'.join(parts[:i]) in outside for i in range(1, len(parts) + 1))

os.makedirs(target, exist_ok=True)
test_out = os.path.join(target, 'staged', 'test')
for d in (out, test_out):
    if os.path.isdir(d):
        shutil.rmtree(d)
    os.makedirs(d)
count = 0
for base, out in (('src/main/java', out), ('stubs/src/main/java', out), ('src/test/java', test_out), ('stubs/backend/src', test_out)):
    top = os.path.join(root, base)
    for dirpath, _, files in os.walk(top):
        for name in files:
            if not name.endswith(('.kt', '.java')):
                continue
            src = os.path.join(dirpath, name)
            rel = os.path.relpath(src, root)
            if is_outside(rel):
                continue
            dst = os.path.join(out, os.path.relpath(src, top))
            if os.path.exists(dst):
                sys.exit('stage: two sources at ' + os.path.relpath(dst, out))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(src, dst)
            count += 1
out = os.path.join(target, 'staged', 'java')
print('stage: %d sources in the build' % count)

# the R packages that the sources name: imported or written out in full, or their own package's R used bare
r_packages = set()
for base in ('src/main/java', 'stubs/src/main/java'):
    for dirpath, _, files in os.walk(os.path.join(root, base)):
        for name in files:
            if not name.endswith(('.kt', '.java')):
                continue
            text = open(os.path.join(dirpath, name), encoding='utf-8', errors='replace').read()
            named = set(re.findall(r'\b((?:[a-z][a-z0-9_]*\.)+)R\b(?!\s*\()', text))
            r_packages.update(n[:-1] for n in named if n != 'android.')
            imported = re.search(r'^import\s+[\w.]+\.R\s*;?\s*$', text, re.M)
            own = re.search(r'^package\s+([\w.]+)', text, re.M)
            if own and not imported and re.search(r'(?<![\w.])R\.(string|id|layout|drawable|color|dimen|style|plurals|array|raw|menu|xml|attr|bool|integer|font|anim|styleable|mipmap|navigation|animator|transition|fraction)\b', text):
                r_packages.add(own.group(1))
with open(os.path.join(target, 'r-packages.list'), 'w') as out:
    out.write('\n'.join(sorted(r_packages)) + '\n')
