#!/usr/bin/env bash
# Called by the pom in generate-sources: unpacks the AARs that maven-dependency-plugin copied to
# target/aars (classes onto the main and test class paths), then has aapt make R for the app and
# for each AAR's package, and the resource APK that Robolectric reads.
set -e
t=target
res="-S src/main/res"
pkgs=""
for kind in main test; do
  out=$t/classes
  [ $kind = test ] && out=$t/test-classes
  mkdir -p $out
  for a in $t/aars/$kind/*.aar; do
    [ -f "$a" ] || continue
    d=${a%.aar}
    rm -rf $d && mkdir -p $d && unzip -qo $a -d $d
    [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $out -x 'META-INF/*'
    for j in $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $out -x 'META-INF/*'; done
    if [ $kind = main ]; then
      [ -d $d/res ] && res="$res -S $d/res"
      pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
    fi
  done
done
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$1" $res \
  --extra-packages "${pkgs#:}" -J $t/generated-sources/r -F $t/resources.ap_
