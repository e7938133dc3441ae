#!/bin/bash
set -euo pipefail
BASE=$1; PKG=$2; EXTRA=${3:-}
T=$BASE/target
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }
# 1. unpack every AAR that dependency:copy-dependencies put in target/aar-files/{main,test}
rm -rf "$T/aar"; mkdir -p "$T/aar" "$T/classes" "$T/test-classes"
for f in "$T"/aar-files/main/*.aar; do
  n=$(basename "$f" .aar); mkdir -p "$T/aar/$n"
  unzip -qq -o "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 'assets/*' -d "$T/aar/$n" 2>/dev/null || [ $? -eq 11 ]
  for j in "$T/aar/$n/classes.jar" "$T"/aar/"$n"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -x 'META-INF/MANIFEST.MF' -d "$T/classes" >/dev/null
  done
done
# aapt 1 rejects two things AGP/aapt2 write in AAR values: <id name=".."/> and a format on an android: attr
find "$T/aar" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"[[:space:]]*/>#<attr name="\1"/>#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"[[:space:]]*/>#<attr name="\1"/>#g' {} +
for f in "$T"/aar-files/test/*.aar; do   # test-only AARs (androidx.test:monitor ...): classes only, to test-classes
  [ -f "$T/aar-files/main/$(basename "$f")" ] && continue
  tmp=$(mktemp -d); unzip -qq -o "$f" classes.jar -d "$tmp"
  [ -f "$tmp/classes.jar" ] && unzip -qq -o "$tmp/classes.jar" -x 'META-INF/MANIFEST.MF' -d "$T/test-classes" >/dev/null
  rm -rf "$tmp"
done
# Kotlin Android Extensions compiler plugin is built for the shaded kotlin-compiler-embeddable; un-shade it
KP=$T/kotlin-plugins
"${JAVA_HOME:+$JAVA_HOME/bin/}java" "$BASE/android/Unshade.java" "$KP/kotlin-android-extensions.jar" "$KP/kotlin-android-extensions-unshaded.jar"
# 2. the sources both compilers take: src/main/java less the staged list (android/staged.txt), plus stubs/<library>/
SRC=$T/src-build
rm -rf "$SRC"; mkdir -p "$SRC"
cp -al "$BASE/src/main/java/." "$SRC/"
{ grep -v '^[[:space:]]*\(#\|$\)' "$BASE/android/staged.txt" || true; } | while read -r f; do rm -f "$SRC/$f"; done
for d in "$BASE"/stubs/*/; do
  [ -d "$d" ] && [ "$(basename "$d")" != server ] && cp -al "$d." "$SRC/" || true
done
# 3. aapt
RES=(-S "$BASE/src/main/res")      # first -S wins on duplicates
PKGS=()
for d in "$T"/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then        # library code reads <its package>.R at run time
    PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
# aapt 1 does not accept a forward @id/x before the @+id/x that defines it: declare every @+id up front
mkdir -p "$T/aapt-ids/values"
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$BASE/src/main/res" "$T"/aar/*/res 2>/dev/null | cut -d/ -f2 | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$T/aapt-ids/values/ids.xml"
RES+=(-S "$T/aapt-ids")
[ -n "$EXTRA" ] && PKGS+=(${EXTRA//:/ })
EXTRA_ALL=$(printf '%s\n' "${PKGS[@]}" | grep -vx "$PKG" | sort -u | paste -sd: -)
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" "${RES[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA_ALL" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$BASE/src/main/assets
android_custom_package=$PKG
P
