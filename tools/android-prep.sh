#!/usr/bin/env bash
# Build step run by Maven (generate-sources): copies the sources in the build, unpacks the AARs,
# patches their resources for Debian's aapt, runs aapt (app R, resource package) and writes the
# libraries' R classes and Robolectric's config.  Usage: android-prep.sh ROOT TARGET APP_PACKAGE
set -euo pipefail
root=$1; target=$2; pkg=$3
cd "$root"

# 1. Sources in the build: src/main/java less the paths listed in excluded-sources.txt.
mkdir -p "$target/included-src"
grep -v -E '^\s*(#|$)' excluded-sources.txt | sed 's#^#/#' > "$target/excluded.rsync"
rsync -a --delete --delete-excluded --exclude-from="$target/excluded.rsync" src/main/java/ "$target/included-src/"

# 2. The rest runs only when an AAR, a resource, the manifest or tools/ changed.
stamp="$target/android-prep.stamp"
if [ -f "$stamp" ] && [ -z "$(find "$target"/aar-files* src/main/res src/main/assets src/main/AndroidManifest.xml tools -newer "$stamp" 2>/dev/null | head -1)" ]; then
  exit 0
fi
rm -rf "$target/aar-res" "$target/generated-sources/r" "$target/aar-tmp"
mkdir -p "$target/classes" "$target/test-classes" "$target/aar-res" "$target/generated-sources/r" "$target/aar-tmp"
resdirs=(); libr=()
for dir in aar-files aar-files-test; do
  [ -d "$target/$dir" ] || continue
  out="$target/classes"; [ "$dir" = aar-files-test ] && out="$target/test-classes"
  for aar in "$target/$dir"/*.aar; do
    name=$(basename "$aar" .aar); tmp="$target/aar-tmp/$name"
    mkdir -p "$tmp"; unzip -q -o "$aar" -d "$tmp"
    for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/MANIFEST.MF'
    done
    if [ "$dir" = aar-files ] && [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
      mkdir -p "$target/aar-res/$name"; cp -r "$tmp/res" "$target/aar-res/$name/res"
      resdirs+=(-S "$target/aar-res/$name/res")
    fi
    if [ "$dir" = aar-files ] && [ -s "$tmp/R.txt" ]; then
      lp=$(grep -o 'package="[^"]*"' "$tmp/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      cp "$tmp/R.txt" "$target/aar-tmp/$name.R.txt"
      libr+=("$lp=$target/aar-tmp/$name.R.txt")
    fi
  done
done

# 3. Patches for aapt 10 (aapt2-only syntax, attributes newer than the framework-res it reads).
if [ -n "$(ls -A "$target/aar-res")" ]; then
  vals=$(find "$target/aar-res" -path '*/values*' -name '*.xml')
  sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' $vals
  sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g' $vals
  sed -i -E '/<attr name="android:lStar"\s*\/>/d' $vals
  sed -i -E 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen">\2</item>#g' $vals
  macros=$(grep -ho '<macro name="[^"]*">[^<]*</macro>' $vals || true); d=$'\x01'
  if [ -n "$macros" ]; then
    script=$(echo "$macros" | sed -E 's/[&\\]/\\&/g' | sed -E "s#<macro name=\"([^\"]*)\">([^<]*)</macro>#s${d}@macro/\1\\\\b${d}\2${d}g#")
    for _ in 1 2 3; do
      files=$(grep -rl '@macro/' "$target/aar-res" || true)
      [ -n "$files" ] && sed -i -E "$script" $files
    done
    sed -i -E '/<macro name=/d' $vals
  fi
  xmls=$(find "$target/aar-res" -name '*.xml')
  sed -i -E 's# android:lStar="[^"]*"##g; s#@android:color/system_[a-z0-9_]+#\#ff808080#g' $xmls
  find "$target/aar-res" -mindepth 3 -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i 's#="@id/#="@+id/#g'
fi

# 4. aapt: the app's R, its R.txt and the resource package Robolectric loads.
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${resdirs[@]}" "${assets[@]}" \
  -J "$target/generated-sources/r" --output-text-symbols "$target" -F "$target/resources.ap_"
java "$root/tools/GenLibR.java" "$target/R.txt" "$target/generated-sources/r" "$pkg" "${libr[@]}"

# 5. Robolectric reads the manifest and the resource package from this file.
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
CFG
rm -rf "$target/aar-tmp"
touch "$stamp"
