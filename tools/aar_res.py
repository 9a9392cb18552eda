#!/usr/bin/env python3
"""Unpacks the libraries' AARs for the build: classes into target/lib-classes, res/ into target/aar-res/<name>
rewritten so that Debian's aapt (v1, Android 10 framework) reads it, and a list of the R packages to make.
usage: aar_res.py <target dir>"""
import os, re, subprocess, sys, zipfile, shutil

target = sys.argv[1]
aars = os.path.join(target, 'aars')
classes = os.path.join(target, 'lib-classes')
resout = os.path.join(target, 'aar-res')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'

def framework_names():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    names = {}
    for typ, name in re.findall(r'android:([a-z]+)/([A-Za-z0-9_.]+):', out):
        names.setdefault(typ, set()).add(name)
    return names

FW = framework_names()
ATTR = FW.get('attr', set())

def known_android_ref(m):
    typ, name = m.group(1), m.group(2)
    return name.replace('.', '_') in {n.replace('.', '_') for n in FW.get(typ, ())} or typ == 'attr' and name in ATTR

os.makedirs(classes, exist_ok=True)
if os.path.isdir(resout):
    shutil.rmtree(resout)
os.makedirs(resout)
packages, resdirs, rtxts = [], [], []
for name in sorted(os.listdir(aars)):
    if not name.endswith('.aar'):
        continue
    z = zipfile.ZipFile(os.path.join(aars, name))
    names = z.namelist()
    for member in names:
        if member == 'classes.jar' or (member.startswith('libs/') and member.endswith('.jar')):
            with z.open(member) as jar, zipfile.ZipFile(jar) as inner:
                for entry in inner.namelist():
                    if entry.endswith('/') or entry.startswith('META-INF/') and not entry.startswith('META-INF/services/') and not entry.endswith('.kotlin_module'):
                        continue
                    dst = os.path.join(classes, entry)
                    os.makedirs(os.path.dirname(dst), exist_ok=True)
                    with inner.open(entry) as src, open(dst, 'wb') as out:
                        out.write(src.read())
    rtxt = z.read('R.txt').decode() if 'R.txt' in names else ''
    if not rtxt.strip():
        continue
    pkg = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
    packages.append(pkg)
    rtxts.append((pkg, rtxt))
    base = os.path.join(resout, name[:-4])
    for member in names:
        if member.startswith('res/') and not member.endswith('/'):
            dst = os.path.join(base, member)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            with open(dst, 'wb') as out:
                out.write(z.read(member))
    if os.path.isdir(os.path.join(base, 'res')):
        resdirs.append(os.path.join(base, 'res'))

# --- rewrite for aapt v1 ---
macros = {}
for d in resdirs:
    for root, _, files in os.walk(d):
        for f in files:
            if f.endswith('.xml') and os.path.basename(root).startswith('values'):
                text = open(os.path.join(root, f), encoding='utf-8').read()
                for mn, mv in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[mn] = mv.strip()
def inline_macros(text):
    for _ in range(5):
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return text

declared_ids = set()
used_ids = set()
ANDROID_ATTR_USE = re.compile(r'android:([A-Za-z0-9_]+)=')
for d in resdirs:
    for root, _, files in os.walk(d):
        folder = os.path.basename(root)
        for f in files:
            path = os.path.join(root, f)
            if not f.endswith('.xml'):
                continue
            text = open(path, encoding='utf-8').read()
            orig = text
            text = inline_macros(text)
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'@android:color/system_[A-Za-z0-9_]+', '#FF808080', text)
            if folder.startswith('values'):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%p?)</dimen>',
                              r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
                def styleable(m):
                    body = m.group(2)
                    seen = set()
                    def attr(a):
                        an = a.group(1)
                        if an.startswith('android:'):
                            if an[8:] not in ATTR:
                                return ''
                            if an in seen:
                                return ''
                            seen.add(an)
                            return '<attr name="%s"/>' % an
                        return a.group(0)
                    body = re.sub(r'<attr\b[^>]*?name="(android:[A-Za-z0-9_]+)"[^>]*?/>', attr, body)
                    body = re.sub(r'<attr\b[^>]*?name="(android:[A-Za-z0-9_]+)"[^>]*?>\s*</attr>', attr, body)
                    return m.group(1) + body + m.group(3)
                text = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)
                # style items of framework attrs that API 29 doesn't know
                text = re.sub(r'<item name="android:([A-Za-z0-9_]+)"[^>]*>[^<]*</item>',
                              lambda m: m.group(0) if m.group(1) in ATTR else '', text)
                declared_ids.update(re.findall(r'<item type="id" name="([^"]+)"', text))
            else:
                text = re.sub(r'\s(android:([A-Za-z0-9_]+))="[^"]*"',
                              lambda m: m.group(0) if m.group(2) in ATTR or m.group(2) in ('id',) else '', text)
                declared_ids.update(re.findall(r'@\+id/([A-Za-z0-9_]+)', text))
            used_ids.update(re.findall(r'"@id/([A-Za-z0-9_]+)"', text))
            if text != orig:
                open(path, 'w', encoding='utf-8').write(text)
missing = sorted(used_ids)  # forward references: aapt v1 wants each declared before use
if missing and resdirs:
    vdir = os.path.join(resdirs[0], 'values')
    os.makedirs(vdir, exist_ok=True)
    with open(os.path.join(vdir, 'zz_forward_ids.xml'), 'w') as out:
        out.write('<resources>\n' + ''.join('<item type="id" name="%s"/>\n' % i for i in missing) + '</resources>\n')
with open(os.path.join(target, 'aar-res.list'), 'w') as out:
    out.write('\n'.join(resdirs) + '\n')
with open(os.path.join(target, 'aar-packages.list'), 'w') as out:
    out.write('\n'.join(sorted(set(packages))) + '\n')
# R.txt of each library: fields that aapt may not generate are added after it runs (see prepare.sh / r_fix.py)
with open(os.path.join(target, 'aar-rtxt.list'), 'w') as out:
    for pkg, rtxt in rtxts:
        for line in rtxt.splitlines():
            out.write(pkg + ' ' + line + '\n')
print('aar: %d libraries with resources' % len(resdirs))
