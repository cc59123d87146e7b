#!/usr/bin/env bash
# Compiles the app's and the libraries' resources with aapt, generates R, puts AAR classes on the class path.
set -euo pipefail
T=target
# The sources in the build: src/main/java less the prefixes of build/excluded.txt, linked into $T/src-main.
rm -rf $T/src-main; mkdir -p $T/src-main
(cd src/main/java && find . -type f | sed 's|^\./||' | sort) | awk 'NR==FNR { if ($0 !~ /^#/ && $0 != "") x[n++]=$0; next }
  { for (i = 0; i < n; i++) if (index($0, x[i]) == 1) next; print }' build/excluded.txt - > $T/included.lst
while read -r f; do mkdir -p "$T/src-main/$(dirname "$f")"; ln -s "$PWD/src/main/java/$f" "$T/src-main/$f"; done < $T/included.lst
rm -rf $T/aar-res $T/generated-sources/r; mkdir -p $T/aar-res $T/generated-sources/r $T/classes $T/test-classes
S=(-S src/main/res); P=()
for f in $T/aar/*.aar; do
  n=$(basename $f .aar); d=$T/aar/$n; rm -rf $d; mkdir -p $d; unzip -qo $f -d $d
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../../$d/classes.jar)
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  if [ -d $d/res ]; then python3 build/fixres.py $d/res $T/aar-res/$n; S+=(-S $T/aar-res/$n)
    # No R is generated for a package whose R.java the project holds (its ids are pinned in values/public.xml).
    [ -f src/main/java/${pkg//.//}/R.java ] || P+=($pkg); fi
done
# Project packages that name their own R but hold no R.java get one from aapt too.
P+=(soft.eac.fastpay)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${S[@]}" --extra-packages $(IFS=:; echo "${P[*]}") -J $T/generated-sources/r -F $T/resources.ap_
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=info.raldevex.ko
P
