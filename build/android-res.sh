#!/bin/bash
# Unpacks the AARs copied by maven-dependency-plugin, compiles resources with aapt (-> target/app.ap_),
# writes the R classes and Robolectric's test_config.properties. Run by Maven (generate-sources).
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target; U=$T/aar-unpacked; G=$T/generated-sources/r; C=$T/test-classes/com/android/tools
rm -rf "$U" "$G"; mkdir -p "$U" "$G" "$C" "$T/classes"
res=(); pk=()
for a in "$T"/aar/*.aar "$T"/aar-test/*.aar; do
  n=$(basename "$a" .aar); d=$U/$n; unzip -qo "$a" -d "$d"
  out=$T/classes; [[ $a == */aar-test/* ]] && out=$T/test-classes
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
  [[ $a == */aar-test/* ]] && continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt1 rejects three constructs of these AARs: <id/>, android: attrs redeclared with a format, forward @id/.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
    [[ $n == material-* ]] && find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
    res+=(-S "$d/res")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -s "$d/R.txt" ] && [[ $p != com.lxj.* ]] && pk+=("$p")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -J "$G" --extra-packages "$(IFS=:; echo "${pk[*]}")" -F "$T/app.ap_"
# aapt1 rejects non-ASCII asset names: the assets go into the .ap_ by zip instead of -A.
python3 -c 'import os,sys,zipfile
z=zipfile.ZipFile(sys.argv[1],"a")
for r,_,fs in os.walk("src/main/assets"):
  for f in fs: z.write(os.path.join(r,f),"assets/"+os.path.relpath(os.path.join(r,f),"src/main/assets"))
z.close()' "$T/app.ap_"
# Comments out (javac speed); the app's nested raw/xml go: src/main/java holds R$raw and R$xml.
find "$G" -name R.java -exec perl -0pi -e 's#/\*.*?\*/##gs; s#^\s*//.*\n##mg; s#\n\s*\n#\n#g' {} +
perl -0pi -e 's{^    public static final class (raw|xml) \{.*?^    \}\n}{}msg' "$G/com/daldanix/ybkgm/R.java"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.daldanix.ybkgm\n' \
  "$PWD/src/main/AndroidManifest.xml" "$T/app.ap_" > "$C/test_config.properties"
