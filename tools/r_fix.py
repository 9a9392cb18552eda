#!/usr/bin/env python3
"""Adds to each library's R class the fields that its R.txt lists and aapt v1 did not make (attributes that the
Android 10 framework lacks): a styleable index takes the value of a field of the same attribute where one exists,
else 0; anything else takes 0. usage: r_fix.py <target dir> <generated sources dir>"""
import os, re, sys
target, gen = sys.argv[1], sys.argv[2]
want = {}
for line in open(os.path.join(target, 'aar-rtxt.list')):
    parts = line.split(' ', 4)
    if len(parts) < 5:
        continue
    pkg, kind, typ, name, _ = parts
    want.setdefault(pkg, {}).setdefault(typ, set()).add((kind, name))
for pkg, types in want.items():
    path = os.path.join(gen, *pkg.split('.'), 'R.java')
    if not os.path.exists(path):
        continue
    text = open(path).read()
    for typ, fields in types.items():
        m = re.search(r'public static final class %s \{' % typ, text)
        body = text[m.end():text.find('\n    }', m.end())] if m else ''
        have = set(re.findall(r'public static (?:final )?int(?:\[\])? ([A-Za-z0-9_]+)\s*=', body))
        values = dict(re.findall(r'public static (?:final )?int ([A-Za-z0-9_]+)\s*=\s*(\w+);', body))
        add = []
        for kind, name in sorted(fields):
            if name in have:
                continue
            if kind == 'int[]':
                add.append('        public static final int[] %s = {};' % name)
            elif typ == 'styleable':
                alias = re.sub(r'_android_(\w+)$', r'_\1', name)
                add.append('        public static final int %s = %s;' % (name, values.get(alias, '0') if alias != name else '0'))
            else:
                add.append('        public static final int %s = 0;' % name)
        if not add:
            continue
        if m:
            text = text[:m.end()] + '\n' + '\n'.join(add) + text[m.end():]
        else:
            i = text.rfind('}')
            text = text[:i] + '    public static final class %s {\n%s\n    }\n' % (typ, '\n'.join(add)) + text[i:]
    open(path, 'w').write(text)
