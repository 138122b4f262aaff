#!/bin/bash
# Puts each AAR's classes on the class path (target/classes) and links the app's, the stand-ins' and
# the AARs' resources with Debian's aapt into R classes and the resource APK that Robolectric loads.
set -e
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/generated-sources/r $T/aar-res
PACKAGES=com.kwad.sdk:androidx.databinding.library:com.viterbi.common:com.viterbi.basecore:com.lxj.xpopup:com.library.middle
RES_ARGS=()
for aar in $T/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aars/$name/
  [ -d "$dir" ] || { mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"; }
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -x 'META-INF/*' -d $T/classes 2>/dev/null
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir"AndroidManifest.xml | head -1)
  [ -n "$pkg" ] && PACKAGES="$PACKAGES:$pkg"
  if [ -d "$dir"res ]; then
    # The three textual fixes that Debian's aapt needs on the AAR resources, made on copies.
    rm -rf $T/aar-res/$name && mkdir -p $T/aar-res/$name && cp -r "$dir"res $T/aar-res/$name/
    find $T/aar-res/$name/res -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    find $T/aar-res/$name/res -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    RES_ARGS+=(-S $T/aar-res/$name/res)
  fi
done
aapt package -f -m --auto-add-overlay --min-sdk-version 21 --target-sdk-version 34 \
  -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res "${RES_ARGS[@]}" \
  -A src/main/assets -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$PACKAGES" \
  -F $T/resources.ap_
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.xlxbs.knmf
PROPS
