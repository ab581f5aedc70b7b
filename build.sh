set -e
command -v aapt2 || (apt-get update && apt-get install -y aapt)
npm ci
c=node_modules/@capacitor/android/capacitor/src/main
s=src/main
t=target
mvn -q dependency:copy-dependencies -DincludeTypes=aar dependency:copy -Dartifact=org.robolectric:android-all:14-robolectric-10818077 -DoutputDirectory=$t
p=com.getcapacitor.android
for a in $t/*.aar; do
d=${a%.aar}
unzip -qo $a -d $d
unzip -qo $d/classes.jar -d $t/classes
p=$p:$(grep -Po 'package="\K[^"]*' $d/AndroidManifest.xml)
[ ! -d $d/res ] || aapt2 compile --dir $d/res -o $d.zip
done
aapt2 compile -o $t $c/res/*/* $s/res/*/*
awk '/class/{t=$5}/= 21/{n=$5;if(t=="style")gsub("_",".",n);printf "com.dravinor.play.app:%s/%s = 0x%x\n",t,n,$7}' $s/java/androidx/coordinatorlayout/R.java >$t/ids
aapt2 link -o $t/app.apk -I $t/android-all*.jar --manifest $s/AndroidManifest.xml -A $s/assets -A $c/assets --java $t/src --extra-packages $p --stable-ids $t/ids $t/*.zip $t/*.flat
cp -r $c/java/. $s/java/. $t/src
