"""Writes R.java for each unpacked AAR from its R.txt. Those libraries' resources are not compiled
here, so their symbols get ids outside the app's table: 0x7e000000 | type << 16 | n, one id per
(type, name) across all libraries; styleable arrays point at those attr ids."""
import os, re, sys

target = sys.argv[1]
aars = os.path.join(target, 'aar')
out = os.path.join(target, 'generated-sources', 'r')
ids, types = {}, {}


def new_id(rtype, name):
    key = (rtype, name)
    if key not in ids:
        t = types.setdefault(rtype, len(types) + 1)
        ids[key] = 0x7e000000 | t << 16 | sum(1 for k in ids if k[0] == rtype)
    return ids[key]


for lib in sorted(os.listdir(aars)):
    rtxt, manifest = os.path.join(aars, lib, 'R.txt'), os.path.join(aars, lib, 'AndroidManifest.xml')
    if not os.path.isfile(rtxt) or os.path.getsize(rtxt) == 0:
        continue
    package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
    folder = os.path.join(out, *package.split('.'))
    # aapt compiles material-spinner's own resources; cardview and savedstate R are committed
    if lib == 'material-spinner' or os.path.exists(os.path.join('src/main/java', *package.split('.'), 'R.java')):
        continue
    rows = [line.strip().split(' ', 3) for line in open(rtxt, encoding='utf-8') if line.strip()]
    attr_names = {value: name for kind, rtype, name, value in rows if rtype == 'attr'}
    classes = {}
    for kind, rtype, name, value in rows:
        if kind == 'int[]':
            old = [v.strip() for v in value.strip('{} ').split(',') if v.strip()]
            value = '{ ' + ', '.join(v if int(v, 16) >> 24 == 1 else hex(new_id('attr', attr_names[v]))
                                     for v in old) + ' }'
        elif rtype != 'styleable':
            value = hex(new_id(rtype, name))
        classes.setdefault(rtype, []).append(f'    public static {kind} {name} = {value};')
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8') as f:
        f.write(f'package {package};\n\npublic final class R {{\n')
        for rtype, lines in classes.items():
            f.write(f'  public static final class {rtype} {{\n' + '\n'.join(lines) + '\n  }\n')
        f.write('}\n')
