#!/usr/bin/env python3
"""Recomputes android/staged.txt (a developer's tool; the build only reads the list).
Usage, from the project root after `mvn -q -B generate-sources`: python3 android/stage.py [--reset] [GLOB ...]
The GLOBs (paths under src/main/java, e.g. 'com/callenix/peiwan/*') are taken off the list first; then kotlinc and
javac run directly over the rest, with the build's options, and every file that fails goes back on the list, until
all compile. Logs of each round: target/stage/k<N>.log and j<N>.log."""
import os, re, subprocess, shutil, sys, glob
ROOT=subprocess.run(['git','rev-parse','--show-toplevel'],capture_output=True,text=True,check=True).stdout.strip(); os.chdir(ROOT)
W=ROOT+'/target/stage'; os.makedirs(W,exist_ok=True)
M=os.path.expanduser('~/.m2/repository')
KC=':'.join([f'{M}/org/jetbrains/kotlin/kotlin-compiler/1.7.21/kotlin-compiler-1.7.21.jar',
  f'{M}/org/jetbrains/kotlin/kotlin-stdlib/1.7.21/kotlin-stdlib-1.7.21.jar',
  f'{M}/org/jetbrains/kotlin/kotlin-script-runtime/1.7.21/kotlin-script-runtime-1.7.21.jar',
  f'{M}/org/jetbrains/kotlin/kotlin-reflect/1.7.21/kotlin-reflect-1.7.21.jar',
  f'{M}/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
  f'{M}/org/jetbrains/annotations/13.0/annotations-13.0.jar'])
if not os.path.exists(W+'/cp.txt'):
    subprocess.run(['mvn','-q','-B','dependency:build-classpath','-DincludeScope=compile','-Dmdep.outputFile='+W+'/cp.txt'],check=True)
CP=':'.join([x for x in open(W+'/cp.txt').read().strip().split(':') if x.endswith('.jar')]
            +glob.glob(ROOT+'/target/aar/*/classes.jar')+glob.glob(ROOT+'/target/aar/*/libs/*.jar'))
SRC=W+'/src'
allfiles=sorted(os.path.relpath(os.path.join(d,f),'src/main/java') for d,_,fs in os.walk('src/main/java') for f in fs)
excluded=set(l.strip() for l in open('android/staged.txt') if l.strip() and not l.startswith('#'))
if '--reset' in sys.argv: excluded=set()
import fnmatch
for pat in [a for a in sys.argv[1:] if not a.startswith('--')]:
    excluded={x for x in excluded if not fnmatch.fnmatch(x,pat)}
# class FQN -> file
def fqn_index(files):
    idx={}
    for f in files:
        pkg=None
        txt=open(os.path.join('src/main/java',f),encoding='utf-8',errors='replace').read()
        m=re.search(r'^\s*package\s+([\w.]+)',txt,re.M)
        pkg=m.group(1) if m else ''
        for c in re.findall(r'(?:class|interface|object|enum)\s+(\w+)',txt):
            idx.setdefault(pkg+'.'+c,f)
    return idx
IDX=fqn_index(allfiles)
def layout():
    shutil.rmtree(SRC,ignore_errors=True)
    for f in allfiles:
        if f in excluded: continue
        d=os.path.join(SRC,os.path.dirname(f)); os.makedirs(d,exist_ok=True)
        os.link(os.path.join('src/main/java',f),os.path.join(SRC,f))
    for d in glob.glob('stubs/*/'):
        if os.path.basename(d.rstrip('/'))=='server': continue
        subprocess.run(['cp','-al',d+'.',SRC+'/'],check=True)
def rel(p):
    p=p.replace('file://','')
    if not p.startswith('/'): p=ROOT+'/'+p
    for base in (SRC+'/',ROOT+'/target/src-build/'):
        if p.startswith(base): return p[len(base):]
    return None
def kotlin():
    out=W+'/kout'; shutil.rmtree(out,ignore_errors=True)
    cmd=['java','-Xmx4g','-cp',KC,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-d',out,'-cp',CP,'-jvm-target','1.8','-no-stdlib','-no-reflect',
      '-Xskip-metadata-version-check','-nowarn','-Xnullability-annotations=@android.annotation:ignore',
      f'-Xplugin={ROOT}/target/kotlin-plugins/kotlin-android-extensions-unshaded.jar',
      '-P','plugin:org.jetbrains.kotlin.android:package=com.callenix.app.hy',
      '-P',f'plugin:org.jetbrains.kotlin.android:variant=main;{ROOT}/src/main/res',
      '-P','plugin:org.jetbrains.kotlin.android:experimental=true',
      SRC, ROOT+'/target/generated-sources/r']
    cmd[cmd.index('-cp',4)+1]=CP+':'+f'{M}/org/jetbrains/kotlin/kotlin-stdlib/1.7.21/kotlin-stdlib-1.7.21.jar'
    r=subprocess.run(cmd,capture_output=True,text=True)
    return r.returncode, r.stdout+r.stderr
def javac():
    out=W+'/jout'; shutil.rmtree(out,ignore_errors=True); os.makedirs(out)
    files=[os.path.join(d,f) for d,_,fs in os.walk(SRC) for f in fs if f.endswith('.java')]
    files+=[os.path.join(d,f) for d,_,fs in os.walk(ROOT+'/target/generated-sources/r') for f in fs if f.endswith('.java')]
    open(W+'/jfiles','w').write('\n'.join(files))
    r=subprocess.run(['javac','-J-Xmx4g','--release','11','-proc:none','-nowarn','-encoding','UTF-8','-Xmaxerrs','100000','-d',out,
        '-cp',CP+':'+W+'/kout','@'+W+'/jfiles'],capture_output=True,text=True)
    return r.returncode, r.stdout+r.stderr
def bad_from(log):
    bad=set()
    for m in re.finditer(r'^(?:error: |e: )?(?:file://)?((?:/|target/)\S+?\.(?:kt|java))(?::\[?\d+|: \()',log,re.M):
        f=rel(m.group(1))
        if f: bad.add(f)
    for m in re.finditer(r'class ([\w.$]+), unresolved supertypes',log):
        c=m.group(1).split('$')[0]
        while c and c not in IDX: c=c.rsplit('.',1)[0] if '.' in c else ''
        if c: bad.add(IDX[c])
    return bad
it=0
while True:
    it+=1; layout()
    rc,log=kotlin(); open(f'{W}/k{it}.log','w').write(log)
    if rc!=0:
        b=bad_from(log)-excluded
        print(f'[{it}] kotlin rc={rc} new bad={len(b)}',flush=True)
        if not b: print(log[-3000:]); sys.exit('stage.py: a compile failed but no failing file was recognised; staged.txt left as it was')
        excluded|=b; continue
    rc,log=javac(); open(f'{W}/j{it}.log','w').write(log)
    if rc!=0:
        b=bad_from(log)-excluded
        print(f'[{it}] javac rc={rc} new bad={len(b)}',flush=True)
        if not b: print(log[-3000:]); sys.exit('stage.py: a compile failed but no failing file was recognised; staged.txt left as it was')
        excluded|=b; continue
    print(f'[{it}] all compile; excluded={len(excluded)} of {len(allfiles)}'); break
with open('android/staged.txt','w') as f:
    f.write('# First-commit files (under src/main/java) not yet in the build: prepare.sh leaves them out of both kotlinc and javac.\n')
    for x in sorted(excluded): f.write(x+'\n')
