# Unpacks the AARs that Maven copied to target/aar into target/classes, then makes R and the resource APK with aapt.
set -e
cd target
S=(-S ../src/main/res) P=
for a in aar/*.aar; do
  d=${a%.aar}
  mkdir -p $d classes
  (cd $d && jar xf ../$(basename $a))
  (cd classes && jar xf ../$d/classes.jar)
  [ -f $d/res/values/values.xml ] && sed -i 's|<id name="\([^"]*\)"/>|<item name="\1" type="id"/>|' $d/res/values/values.xml
  [ -d $d/res ] && S+=(-S $d/res)
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
mkdir -p r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${S[@]}" --extra-packages ${P#:} \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F capconv.apk
javac -d classes $(find r -name R.java)
