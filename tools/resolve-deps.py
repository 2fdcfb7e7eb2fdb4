#!/usr/bin/env python3
"""Gradle-like resolution (highest version wins) over Maven Central POMs; prints a flat dependency list."""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET, functools, json
REPO='https://repo.maven.apache.org/maven2'
CACHE='/tmp/resolver/cache'
os.makedirs(CACHE, exist_ok=True)
def fetch(path):
    f=os.path.join(CACHE, path.replace('/','_'))
    if os.path.exists(f):
        d=open(f,'rb').read(); return d if d else None
    try:
        d=urllib.request.urlopen(REPO+'/'+path, timeout=30).read()
    except Exception as e:
        d=b''
    open(f,'wb').write(d)
    return d if d else None
@functools.lru_cache(None)
def versions(g,a):
    d=fetch(f"{g.replace('.','/')}/{a}/maven-metadata.xml")
    if not d: return []
    return re.findall(r'<version>([^<]+)</version>', d.decode())
def vkey(v):
    parts=re.split(r'[.\-]', v)
    out=[]
    for p in parts:
        if p.isdigit(): out.append((1,int(p),''))
        else: out.append((0,0,p))
    # release > prerelease
    pre = any(re.search(r'(alpha|beta|rc|RC|Beta|SNAPSHOT)',p) for p in parts)
    return (out, 0 if pre else 1)
def strip(t): return t.split('}')[-1]
@functools.lru_cache(None)
def pom(g,a,v):
    d=fetch(f"{g.replace('.','/')}/{a}/{v}/{a}-{v}.pom")
    if not d: return None
    root=ET.fromstring(d)
    def ch(e,name):
        for c in e:
            if strip(c.tag)==name: return c
    def txt(e,name,default=None):
        c=ch(e,name) if e is not None else None
        return c.text.strip() if c is not None and c.text else default
    props={}
    parent=ch(root,'parent')
    pinfo=None; dm={}
    if parent is not None:
        pg,pa,pv=txt(parent,'groupId'),txt(parent,'artifactId'),txt(parent,'version')
        pinfo=pom(pg,pa,pv)
        if pinfo: props.update(pinfo['props']); dm.update(pinfo['dm'])
    props['project.version']=v; props['project.groupId']=g; props['version']=v
    pr=ch(root,'properties')
    if pr is not None:
        for c in pr: props[strip(c.tag)]=(c.text or '').strip()
    def sub(s):
        if s is None: return s
        for _ in range(5):
            s=re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    dme=ch(root,'dependencyManagement')
    if dme is not None and ch(dme,'dependencies') is not None:
        for d in ch(dme,'dependencies'):
            dg,da,dv=sub(txt(d,'groupId')),sub(txt(d,'artifactId')),sub(txt(d,'version'))
            if txt(d,'scope')=='import' and dv:
                ip=pom(dg,da,dv)
                if ip: 
                    for k,val in ip['dm'].items(): dm.setdefault(k,val)
            else: dm[(dg,da)]=dv
    deps=[]
    de=ch(root,'dependencies')
    if de is not None:
        for d in de:
            dg,da=sub(txt(d,'groupId')),sub(txt(d,'artifactId'))
            dv=sub(txt(d,'version')) or dm.get((dg,da))
            scope=txt(d,'scope','compile'); opt=txt(d,'optional','false')
            if scope in ('test','provided','system') or opt=='true': continue
            excl=[]
            ex=ch(d,'exclusions')
            if ex is not None:
                for e in ex: excl.append((txt(e,'groupId'),txt(e,'artifactId')))
            deps.append((dg,da,dv,excl))
    return {'packaging':txt(root,'packaging','jar'),'deps':deps,'props':props,'dm':dm}
def parse_req(v):
    if v is None: return None, False
    v=v.strip()
    m=re.match(r'^\[([^,\]]+)\]$',v)
    if m: return m.group(1), True
    m=re.match(r'^[\[\(]([^,]*),([^\]\)]*)[\]\)]$',v)
    if m: return (m.group(1) or m.group(2)).strip(), False
    return v, False
def main():
    spec=json.load(open(sys.argv[1]))
    roots=spec['roots']; pins=spec.get('pins',{}); skip=set(spec.get('skip',[]))
    chosen={}
    for r in roots:
        g,a,v=r.split(':'); chosen[(g,a)]=v
    for k,v in pins.items(): chosen[tuple(k.split(':'))]=v
    changed=True; it=0
    while changed and it<30:
        changed=False; it+=1
        seen=set(); stack=[ (tuple(r.split(':')[:2]),()) for r in roots]
        while stack:
            (g,a),excl=stack.pop()
            if (g,a) in seen: continue
            seen.add((g,a))
            v=chosen[(g,a)]
            p=pom(g,a,v)
            if p is None:
                avail=versions(g,a)
                print(f"WARN no pom {g}:{a}:{v}; served {avail[-5:]}", file=sys.stderr); continue
            for dg,da,dv,dex in p['deps']:
                if f"{dg}:{da}" in skip or dg in skip or (dg,da) in excl or (dg,'*') in excl or ('*','*') in excl: continue
                want,_=parse_req(dv)
                if want is None: print(f"WARN no version for {dg}:{da} in {g}:{a}", file=sys.stderr); continue
                key=(dg,da)
                if f"{dg}:{da}" in pins: pass
                elif key not in chosen or vkey(want)>vkey(chosen[key]):
                    chosen[key]=want; changed=True
                stack.append((key, tuple(excl)+tuple((x,y) for x,y in dex)))
        reach=seen
    # fix versions not served
    out=[]
    for (g,a) in sorted(reach):
        v=chosen[(g,a)]
        avail=versions(g,a)
        if avail and v not in avail:
            higher=[x for x in avail if vkey(x)>vkey(v) and vkey(x)[1]==1]
            nv=min(higher,key=vkey) if higher else max(avail,key=vkey)
            print(f"WARN {g}:{a}:{v} not served -> {nv}", file=sys.stderr); v=nv
        p=pom(g,a,v)
        pk=p['packaging'] if p else '?'
        out.append((g,a,v,pk))
    for g,a,v,pk in out:
        if pk=='pom': continue
        t='<type>aar</type>' if pk=='aar' else ''
        print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
main()
