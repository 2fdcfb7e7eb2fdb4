#!/usr/bin/env python3
"""Moves first-commit sources that do not compile to pending/ (same relative path) until `mvn clean compile` passes.
Run from the repository root:  python3 tools/settle-pending.py [--restore]
--restore first moves every pending file back (except the R$*.java lists, which stay out for good).
A failing file that is not from the first commit (new code) stops the run: fix it, then run again."""
import os, re, shutil, subprocess, sys

REPO = subprocess.run(['git', 'rev-parse', '--show-toplevel'], capture_output=True, text=True).stdout.strip()
SRC, PENDING = REPO + '/src/main/java', REPO + '/pending/src/main/java'
KEEP_OUT = [r'R\$[a-z]+\.java$']
first = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], cwd=REPO, capture_output=True, text=True).stdout.split()[-1]
FIRST = set(subprocess.run(['git', 'ls-tree', '-r', '--name-only', first], cwd=REPO, capture_output=True, text=True).stdout.split())


def move(src, dst):
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    if subprocess.run(['git', 'mv', src, dst], cwd=REPO, capture_output=True).returncode:
        shutil.move(src, dst)


if '--restore' in sys.argv:
    for root, _, files in os.walk(PENDING):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), PENDING)
            if not any(re.search(k, rel) for k in KEEP_OUT):
                move(os.path.join(root, f), f'{SRC}/{rel}')

for it in range(1, 50):
    r = subprocess.run(['mvn', '-B', '-o', '-q', 'clean', 'compile'], cwd=REPO, capture_output=True, text=True)
    out = r.stdout + r.stderr
    bad = set(re.findall(r'file://' + re.escape(SRC) + r'/([^:]+\.(?:kt|java)):\d+:\d+', out))
    bad |= set(re.findall(re.escape(SRC) + r'/([^:\[]+\.java):\[\d+', out))
    print(f'iteration {it}: rc={r.returncode} failing files={len(bad)}', flush=True)
    if r.returncode == 0:
        break
    new = sorted(f for f in bad if 'src/main/java/' + f not in FIRST)
    if new or not bad:
        print('fix these new files first:' if new else 'build fails outside the sources:', new)
        print(out[-4000:])
        sys.exit(1)
    for f in sorted(bad):
        move(f'{SRC}/{f}', f'{PENDING}/{f}')
built = sum(1 for f in FIRST if f.startswith('src/main/java/') and os.path.exists(f'{REPO}/{f}'))
print(f'first-commit files in the build: {built} of {sum(1 for f in FIRST if f.startswith("src/main/java/"))}')
