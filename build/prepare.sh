#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes onto the class path,
# resources beside the app's) and runs Debian's aapt to make the R classes and the
# resource package that Robolectric reads. Run by Maven in generate-sources.
set -euo pipefail
T="${1:-target}"
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res_args=()
pkgs=(com.talrato.illustration.common com.talrato.illustration.home com.talrato.illustration.publishlib
      com.talrato.illustration.usercenterlib com.talrato.illustration.photovideolib com.talrato.illustration.easeui
      com.pelrotix.kalimdor.kalimdor_lib)
# the newest version of each AAR (a stale older copy may remain in target/aars)
latest=$(ls "$T"/aars/*.aar | sort -V | awk '{n=$0; sub(/-[0-9][^/]*$/, "", n); last[n]=$0} END {for (k in last) print last[k]}' | sort)
for aar in $latest; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-x/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"
    done
    # aapt 1 rejects <id name="x"/> in values.xml
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    fi
    touch "$dir/.done"
  fi
  # classes.jar is gone again after a clean of target/classes: put it back
  if [ ! -f "$T/classes/.aar-$name" ]; then
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"
    done
    touch "$T/classes/.aar-$name"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
rm -rf "$T/classes/META-INF"
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
app_r="$T/generated-sources/r/com/talrato/illustration/R.java"
r_before=$(md5sum "$app_r" 2>/dev/null || true)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"
# the ids are constants in the classes that use them: when they change, those classes are compiled again
if [ "$r_before" != "$(md5sum "$app_r")" ]; then
  rm -rf "$T/classes/com/talrato" "$T/classes/com/pelrotix" "$T/test-classes/com/talrato" "$T/test-classes/com/pelrotix"
fi
# R classes straight to the class path: src/main/java holds decompiled R copies at the same
# paths, which the compiler's excludes keep out
javac -nowarn -encoding UTF-8 -d "$T/classes" $(find "$T/generated-sources/r" -name R.java)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_custom_package=com.talrato.illustration
PROPS
# TLS for the API stand-in's upload port (the app's OSS client speaks https): a key for
# localhost, and a trust store holding its certificate that the tests' JVM reads
if [ ! -f "$T/tls/trust.p12" ]; then
  mkdir -p "$T/tls"
  keytool -genkeypair -keystore "$T/tls/apiserver.p12" -storetype PKCS12 -storepass stand-in -alias apiserver \
    -keyalg RSA -keysize 2048 -dname CN=localhost -ext SAN=dns:localhost,ip:127.0.0.1 -validity 3650
  keytool -exportcert -keystore "$T/tls/apiserver.p12" -storepass stand-in -alias apiserver -file "$T/tls/apiserver.cer"
  keytool -importcert -noprompt -keystore "$T/tls/trust.p12" -storetype PKCS12 -storepass stand-in -alias apiserver \
    -file "$T/tls/apiserver.cer"
fi
