#!/usr/bin/env bash
# The Android resource step that Gradle's Android plugin would do: unpack the AARs, run Debian's aapt once
# for R.java and the resource apk, and point Robolectric at them. Run by exec-maven-plugin (pom.xml).
set -euo pipefail
exec </dev/null
: "${BUILD_DIR:?}" "${APP_PACKAGE:?}" "${APP_MANIFEST:?}" "${APP_RES:?}" "${APP_ASSETS:?}" "${MIN_SDK:?}" "${TARGET_SDK:?}" "${FRAMEWORK_RES:?}"

AAR_DIR=$BUILD_DIR/aar
EXPLODED=$BUILD_DIR/aar-exploded
GEN=$BUILD_DIR/generated-sources/r
CLASSES=$BUILD_DIR/classes
ASSETS=$BUILD_DIR/merged-assets
rm -rf "$EXPLODED" "$GEN" "$ASSETS"
mkdir -p "$EXPLODED" "$GEN" "$CLASSES" "$ASSETS"

# aapt v1 reads resources written for aapt2 and newer frameworks only after these rewrites (BUILD.md §5).
fix_res() {
  local res=$1
  [ -d "$res" ] || return 0
  # 1. qualifiers -v30 and up need a framework newer than Debian's (API 29)
  find "$res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' | while read -r d; do
    find "$d" -name '*.xml' -exec grep -ho 'name="[^"]*"' {} + 2>/dev/null | sed 's/name="\(.*\)"/\1/' >> "$BUILD_DIR/dropped-v30.txt" || true
    rm -rf "$d"
  done
  local values
  values=$(find "$res" -path '*/values*' -name '*.xml')
  if [ -n "$values" ]; then
    # 2. <id name="x"/> → <item type="id" name="x"/>
    # 3. attributes of the android namespace take no format
    # 4. fraction dimens
    # 5. android:lStar is unknown to API 29 (put back into R below)
    echo "$values" | xargs sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
      -e 's#<attr name="android:lStar"[[:space:]]*/>##g'
    # 6. <macro name="x">v</macro>: every @macro/x → v
    local macros
    macros=$(echo "$values" | xargs grep -ho '<macro name="[^"]*">[^<]*</macro>' || true)
    if [ -n "$macros" ]; then
      local script=""
      while IFS= read -r m; do
        local name val
        name=$(echo "$m" | sed -E 's#<macro name="([^"]*)">.*#\1#')
        val=$(echo "$m" | sed -E 's#<macro name="[^"]*">([^<]*)</macro>#\1#')
        script+="s#@macro/$name\"#${val//#/\\#}\"#g;s#>@macro/$name<#>${val//#/\\#}<#g;"
      done <<< "$macros"
      find "$res" -name '*.xml' -print0 | xargs -0 sed -i -e "$script" -e 's#<macro name="[^"]*">[^<]*</macro>##g'
    fi
  fi
  # 7. ids referenced before they are declared
  find "$res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
}

: > "$BUILD_DIR/dropped-v30.txt"
libs=()
packages=()
for aar in $(find "$AAR_DIR" -name '*.aar' 2>/dev/null | sort); do
  name=$(basename "$aar" .aar)
  dir=$EXPLODED/$name
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$CLASSES" -x 'META-INF/*' >/dev/null 2>&1 || true
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$CLASSES" -x 'META-INF/*' >/dev/null 2>&1 || true; done
  fix_res "$dir/res"
  [ -d "$dir/res" ] && libs+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | sed 's/package="\(.*\)"/\1/')
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && packages+=("$pkg")
  fi
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$ASSETS/"
done
[ -d "$APP_ASSETS" ] && cp -r "$APP_ASSETS/." "$ASSETS/"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

# The app's manifest with what Gradle would add.
sed -E "s#(<manifest[^>]*>)#\1<uses-sdk android:minSdkVersion=\"$MIN_SDK\" android:targetSdkVersion=\"$TARGET_SDK\"/>#" \
  "$APP_MANIFEST" > "$BUILD_DIR/AndroidManifest.xml"

rm -f "$BUILD_DIR/resources.ap_"
aapt package -f -m --auto-add-overlay \
  -M "$BUILD_DIR/AndroidManifest.xml" -I "$FRAMEWORK_RES" \
  -S "$APP_RES" "${libs[@]}" -A "$ASSETS" \
  --custom-package "$APP_PACKAGE" --extra-packages "$extra" \
  -J "$GEN" -F "$BUILD_DIR/resources.ap_" 2>&1 | grep -v "has no default translation" || true
[ -f "$BUILD_DIR/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }

# 5 (cont.): ColorStateListItem_android_lStar reads the same value as ColorStateListItem_lStar.
find "$GEN" -name R.java -print0 | xargs -0 grep -l 'ColorStateListItem_lStar' | while read -r r; do
  idx=$(grep -o 'ColorStateListItem_lStar *= *[0-9]*' "$r" | head -1 | grep -o '[0-9]*$')
  sed -i "s#\(public static final int ColorStateListItem_lStar *= *$idx;\)#\1 public static final int ColorStateListItem_android_lStar=$idx;#" "$r"
done

mkdir -p "$BUILD_DIR/test-classes/com/android/tools"
cat > "$BUILD_DIR/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BUILD_DIR/AndroidManifest.xml
android_resource_apk=$BUILD_DIR/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
