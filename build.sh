#!/bin/sh
set -e
npm ci
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve 'target/deps/[artifact]-[revision].[ext]'
C=node_modules/@capacitor/android/capacitor/src/main
T=target
S="-S src/main/res -S $C/res"
P=com.getcapacitor.android
mkdir -p $T/classes $T/gen $T/aar
for a in $T/deps/*.aar; do
  d=$T/aar/$(basename $a .aar)
  unzip -qo $a -d $d
  [ -d $d/res ] && S="$S -S $d/res" && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
  unzip -qo $d/classes.jar -d $T/classes
done
sed -i 's/<id name=/<item type="id" name=/' $T/aar/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $S --extra-packages $P -I $T/deps/android-all-14-robolectric-10818077.jar -A src/main/assets -J $T/gen -F $T/res.apk
rm $T/gen/com/solbetor/osz/R.java
CP=$(echo $T/deps/*.jar | tr ' ' :):$T/classes
javac -d $T/classes -cp $CP $(find src/*/java $C/java $T/gen -name '*.java')
java -cp $CP:src/test/resources org.junit.runner.JUnitCore com.solbetor.osz.MainActivityTest
