#!/bin/bash
# Run by Maven (exec-maven-plugin, generate-sources) from the module dir, after
# maven-dependency-plugin copied every AAR to target/aar/main/ (compile) and target/aar/test/ (test).
#  1) each AAR's classes.jar (+ libs/*.jar) -> target/classes (test AARs -> target/test-classes)
#  2) aapt: R.java for the app and for every library package with resources (same merged ids),
#     plus target/resources.ap_, the resource APK that Robolectric loads in binary mode.
set -euo pipefail
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
RES=() PKGS=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in $T/aar/$scope/*.aar; do
    [ -f "$aar" ] || continue
    d=${aar%.aar}; rm -rf "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
    [ $scope = main ] || continue
    [ -d "$d/res" ] && RES+=(-S "$d/res")
    [ -s "$d/R.txt" ] && PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I $FW -J $T/generated-sources/r --extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)" \
  -F $T/resources.ap_
