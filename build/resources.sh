#!/usr/bin/env bash
# generate-sources: unpacks the AARs that Maven copied, compiles the app's resources with Debian's
# aapt into R.java and resources.ap_, and writes the R classes of the other libraries.
set -euo pipefail
target=${1:-target}
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/generated-sources/r"
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  [ "$dir/AndroidManifest.xml" -nt "$aar" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$target/classes" 2>/dev/null
done
cd "$base"
aapt package -f -m -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res -S stubs/res -S "$target/aar/material-spinner/res" --auto-add-overlay \
  --extra-packages com.jaredrummler.materialspinner:com.viterbi.common -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"
python3 build/library_r.py "$target"
