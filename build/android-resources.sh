#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes into target/classes, test AARs into target/test-classes)
# and generates R for the app and every library package with Debian's aapt.
# Arguments: project dir, build dir, framework-res.apk
set -euo pipefail
base=$1; target=$2; framework=$3
aars=$target/aars; unpacked=$target/aar
mkdir -p "$unpacked" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
packages=(); resdirs=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar); dir=$unpacked/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    case "$name" in androidx.test*) out=$target/test-classes ;; *) out=$target/classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -qo "$jar" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]; }
    done
    touch "$dir/.done"
  fi
  case "$name" in androidx.test*) continue ;; esac
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${resdirs[@]}" ${assets[@]+"${assets[@]}"} \
  --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.zalvavan.zongzhi
PROPS
