#!/usr/bin/env bash
# Resource step of the Maven build (generate-sources), run by exec-maven-plugin:
# puts each AAR's classes.jar on the class path (unpacked into target/classes), compiles the AARs' and the
# app's res/ with Debian's aapt2, links them into target/res/resources.apk with the ids of the given R.java
# (--stable-ids) with its assets and pdf.js, writes the libraries' R classes, and points Robolectric at the linked resources.
# Usage: tools/link-resources.sh BUILD_DIR ANDROID_JAR
set -euo pipefail
cd "$(dirname "$0")/.."
build=$1 android_jar=$2
app=jp.solvebex.montbellofficialapp
out=$build/res
rm -rf "$out" && mkdir -p "$out/flat" "$out/gen" "$build/classes" "$build/test-classes/com/android/tools"

libs=() pkgs=()
for f in "$build"/aar/*.aar; do
  name=$(basename "$f" .aar) d=$build/aar/$name
  rm -rf "$d" && unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$build/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$out/flat/$name.zip"
    libs+=("$out/flat/$name.zip")
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done

rm -f "$build/classes/module-info.class" "$build/classes/META-INF/versions/"*/module-info.class

# the given R.java keeps its numeric ids
awk -v pkg=$app '
  /public static final class [a-z_]+ \{/ { type = $5 }
  /public static int [A-Za-z0-9_]+ = [0-9]+;/ && type != "styleable" {
    name = $4; val = $6; sub(";", "", val); printf "%s:%s/%s = 0x%08x\n", pkg, type, name, val }
' src/main/java/jp/solvebex/montbellofficialapp/R.java > "$out/stable-ids.txt"

assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
# pdf.js for the PDF viewer page (assets/pdfjs/web/viewer.html), from the npm package pdfjs-dist
pdf=$build/pdfjs-assets
if [ ! -f "$pdf/pdfjs/build/pdf.min.js" ]; then
  rm -rf "$pdf" "$build/package" && mkdir -p "$pdf/pdfjs/build"
  (cd "$build" && npm pack pdfjs-dist@3.11.174 >/dev/null 2>&1) && tar xzf "$build/pdfjs-dist-3.11.174.tgz" -C "$build"
  cp "$build"/package/build/pdf{,.worker}.min.js "$pdf/pdfjs/build/"
  cp -r "$build/package/cmaps" "$build/package/standard_fonts" "$pdf/pdfjs/"
fi
assets+=(-A "$pdf")
aapt2 compile --dir src/main/res -o "$out/flat/app.zip"
aapt2 link -I "$android_jar" --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay --non-final-ids --stable-ids "$out/stable-ids.txt" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" "${assets[@]}" \
  --java "$out/gen" -o "$out/resources.apk" "${libs[@]}" "$out/flat/app.zip" 2>&1 | grep -v "Unknown chunk type" || true
[ -f "$out/resources.apk" ] || { echo "aapt2 link failed" >&2; exit 1; }
rm "$out/gen/${app//.//}/R.java"

cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$out/resources.apk")
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_custom_package=$app
PROPS
