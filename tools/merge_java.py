#!/usr/bin/env python3
"""Merges a Java class that stands split in pieces (A.java, A.2.java ...) into one: one copy of each import,
field, method and nested class (nested classes merged the same way), the comment blocks of every piece kept.
usage: merge_java.py <out.java> <piece.java>..."""
import re, sys
def scan_members(body):
    """split a class body into members (text chunks incl. leading comments/annotations)"""
    members = []; i = 0; n = len(body); start = 0; depth = 0
    while i < n:
        c = body[i]
        if body.startswith('//', i):
            j = body.find('\n', i); i = n if j < 0 else j + 1; continue
        if body.startswith('/*', i):
            j = body.find('*/', i + 2); i = j + 2; continue
        if c == '"':
            if body.startswith('"""', i):
                j = body.find('"""', i + 3); i = j + 3; continue
            i += 1
            while body[i] != '"':
                i += 2 if body[i] == '\\' else 1
            i += 1; continue
        if c == "'":
            i += 1
            while body[i] != "'":
                i += 2 if body[i] == '\\' else 1
            i += 1; continue
        if c == '{' or c == '(' or c == '[':
            depth += 1
        elif c == '}' or c == ')' or c == ']':
            depth -= 1
            if depth == 0 and c == '}':
                # end of a block member unless followed by ; (field initializer with anonymous class)
                k = i + 1
                while k < n and body[k] in ' \t': k += 1
                if k < n and body[k] in ';,)': i += 1; continue
                members.append(body[start:i + 1]); start = i + 1
        elif c == ';' and depth == 0:
            members.append(body[start:i + 1]); start = i + 1
        i += 1
    rest = body[start:]
    return members, rest

def strip_comments(s):
    s = re.sub(r'/\*.*?\*/', ' ', s, flags=re.S)
    s = re.sub(r'//[^\n]*', ' ', s)
    return s

def key_of(m):
    s = strip_comments(m)
    s = re.sub(r'@\w+(\.\w+)*(\([^)]*\))?', ' ', s)
    head = s.split('{', 1)[0] if '{' in s else s
    mc = re.search(r'\b(class|interface|enum)\s+([\w$]+)', head)
    if mc and ('(' not in head or head.index(mc.group(0)) < head.index('(')):
        return ('class', mc.group(2))
    if '(' in head and ('=' not in head or head.index('(') < head.index('=')):
        name = re.search(r'([\w$]+)\s*\($', head[:head.index('(')].rstrip() + '(')
        params = head[head.index('(') + 1: head.rindex(')')] if ')' in head else ''
        types = []
        for p in split_top(params):
            p = p.strip()
            if not p: continue
            p = re.sub(r'\bfinal\b', '', p).strip()
            types.append(re.sub(r'\s+', '', p.rsplit(None, 1)[0]) if ' ' in p else p)
        return ('method', name.group(1) if name else head.strip(), tuple(types))
    f = re.search(r'([\w$]+)\s*(=|;)', s)
    return ('field', f.group(1) if f else s.strip())

def split_top(s):
    out = []; d = 0; cur = ''
    for ch in s:
        if ch in '<([': d += 1
        if ch in '>)]': d -= 1
        if ch == ',' and d == 0: out.append(cur); cur = ''
        else: cur += ch
    out.append(cur); return out

def class_parts(text):
    """header (before body '{'), body, tail for the first top-level class in text"""
    s = strip_comments(text)
    m = re.search(r'\b(class|interface)\s+\w+[^{]*\{', text)
    i = m.end()
    members, rest = scan_members(text[i:])
    # rest ends with closing brace of the class
    return text[:i], members, rest

def comment_blocks(text):
    return re.findall(r'/\*.*?\*/|//[^\n]*', text, flags=re.S)

def add_blocks(keep, other):
    """keep, with the comment blocks of other that it lacks put before it"""
    have = set(re.sub(r'\s+', ' ', b) for b in comment_blocks(keep))
    extra = [b for b in comment_blocks(other) if re.sub(r'\s+', ' ', b) not in have]
    if not extra:
        return keep
    body = keep.lstrip('\n')
    lead = keep[:len(keep) - len(body)]
    indent = re.match(r'[ \t]*', body).group(0)
    return lead + ''.join(indent + b.strip() + '\n' for b in extra) + body

def merge_header(a, b):
    """two headers of the same class: comment blocks and annotation values of both"""
    merged = add_blocks(a, b)
    sa = re.search(r'@SuppressWarnings\(\{(.*?)\}\)', merged, re.S)
    sb = re.search(r'@SuppressWarnings\(\{(.*?)\}\)', b, re.S)
    if sb:
        vals = re.findall(r'"[^"]*"', sa.group(1)) if sa else []
        for v in re.findall(r'"[^"]*"', sb.group(1)):
            if v not in vals: vals.append(v)
        ind = re.search(r'([ \t]*)@SuppressWarnings', b).group(1)
        block = '@SuppressWarnings({\n' + ',\n'.join(ind + '    ' + v for v in vals) + '\n' + ind + '})'
        if sa:
            merged = merged[:sa.start()] + block + merged[sa.end():]
        else:
            i = re.search(r'(public|private|protected|static|final|abstract)?[\w\s]*\b(class|interface)\s', merged.split('*/')[-1])
            cls = re.search(r'^[ \t]*(public |private |protected |static |final |abstract )*(class|interface)\s', merged, re.M)
            merged = merged[:cls.start()] + ind + block + '\n' + merged[cls.start():]
    for ann in re.findall(r'^[ \t]*@(\w+)\s*$', b, re.M):
        if not re.search(r'@' + ann + r'\b', merged):
            cls = re.search(r'^[ \t]*(public |private |protected |static |final |abstract )*(class|interface)\s', merged, re.M)
            ind = re.match(r'[ \t]*', merged[cls.start():]).group(0)
            merged = merged[:cls.start()] + ind + '@' + ann + '\n' + merged[cls.start():]
    return merged

def merge_members(lists):
    order = []; by = {}
    for members in lists:
        for m in members:
            if not m.strip(): continue
            k = key_of(m)
            if k[0] == 'class':
                hdr_i = re.search(r'\b(class|interface|enum)\s+\w+[^{]*\{', m)
                inner, rest = scan_members(m[hdr_i.end():])
                if k in by:
                    by[k][1].append(inner)
                    by[k][0] = merge_header(by[k][0], m[:hdr_i.end()])
                else:
                    by[k] = [m[:hdr_i.end()], [inner], rest]; order.append(k)
            else:
                if k in by:
                    old = by[k]
                    keep, other = (m, old) if len(strip_comments(m).strip()) > len(strip_comments(old).strip()) else (old, m)
                    by[k] = add_blocks(keep, other)
                    continue
                by[k] = m; order.append(k)
    out = []
    for k in order:
        v = by[k]
        if k[0] == 'class':
            hdr, inners, rest = v
            body = ''.join(merge_members(inners))
            out.append(hdr + body + rest)
        else:
            out.append(v)
    return out

def main(files, out):
    imports = []; pkg = None; header = None; lists = []; tail = None
    for f in files:
        t = open(f).read()
        pkg = pkg or re.search(r'^package [^;]+;', t, re.M).group(0)
        for im in re.findall(r'^import [^;]+;', t, re.M):
            if im not in imports: imports.append(im)
        t2 = re.sub(r'^(package|import) [^;]+;\s*', '', t, flags=re.M)
        hdr, members, rest = class_parts(t2)
        header = hdr if header is None else merge_header(header, hdr)
        lists.append(members)
    body = ''.join(merge_members(lists))
    open(out, 'w').write(pkg + '\n\n' + '\n'.join(sorted(imports)) + '\n\n' + header.strip() + body.rstrip() + '\n}\n')
if __name__ == '__main__':
    main(sys.argv[2:], sys.argv[1])
