#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class paths, makes R with aapt and writes Robolectric's config.
# Run by Maven (exec-maven-plugin) in generate-sources from the project root.
set -euo pipefail
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
T="${1:-$ROOT/target}"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/aapt" "$T/aar-x"

RES_ARGS=(); ASSET_ARGS=(); PKGS=()
[ -d "$ROOT/src/main/assets" ] && ASSET_ARGS+=(-A "$ROOT/src/main/assets")
for kind in main test; do
  [ -d "$T/aar/$kind" ] || continue
  dest="$T/classes"; [ "$kind" = test ] && dest="$T/test-classes"
  for aar in "$T/aar/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    x="$T/aar-x/$(basename "$aar" .aar)"
    if [ ! -f "$x/.done" ]; then
      rm -rf "$x"; mkdir -p "$x"
      unzip -qo "$aar" -d "$x"
      for jar in "$x"/classes.jar "$x"/libs/*.jar; do
        [ -f "$jar" ] || continue
        unzip -qo "$jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
      done
      if [ -d "$x/res" ]; then
        grep -rl '<id name=' "$x/res" 2>/dev/null | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'  || true
      fi
      touch "$x/.done"
    fi
    [ "$kind" = main ] || continue
    if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then RES_ARGS+=(-S "$x/res"); fi
    [ -d "$x/assets" ] && ASSET_ARGS+=(-A "$x/assets")
    if [ -s "$x/R.txt" ]; then
      PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
    fi
  done
done

EXTRA=$(IFS=:; echo "${PKGS[*]}")
newest=$(find "$ROOT/src/main/res" "$ROOT/src/main/AndroidManifest.xml" "$ROOT/src/main/assets" -newer "$T/resources.ap_" 2>/dev/null | head -1 || true)
if [ ! -f "$T/resources.ap_" ] || [ -n "$newest" ] || [ ! -d "$T/generated-sources/aapt/com" ]; then
  rm -rf "$T/generated-sources/aapt"; mkdir -p "$T/generated-sources/aapt"
  aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
    -S "$ROOT/src/main/res" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
    --extra-packages "$EXTRA" -J "$T/generated-sources/aapt" -F "$T/resources.ap_"
fi

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.taldania.taldania
PROPS
