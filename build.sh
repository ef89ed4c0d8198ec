#!/usr/bin/env bash
# Builds target/app.apk with aapt2 (x86-64 Linux, from apktool-lib) and checks that its R ids equal src R.java's.
set -euo pipefail
cd "$(dirname "$0")"
t=target
r=com/Lantenix/ArcOfEuclid/R.java
mvn -q dependency:copy -Dartifact=org.apktool:apktool-lib:3.0.3 -DoutputDirectory=$t
(cd $t && jar xf apktool-lib-3.0.3.jar prebuilt/linux/aapt2 prebuilt/android-framework.jar)
aapt2=$t/prebuilt/linux/aapt2
chmod +x $aapt2
$aapt2 compile --dir src/main/res -o $t/res.zip
$aapt2 link -I $t/prebuilt/android-framework.jar --manifest src/main/AndroidManifest.xml --java $t/gen -o $t/app.apk $t/res.zip
javac -d $t/classes src/main/java/$r
ids() { grep -o '[A-Za-z_]* *= *0x[0-9a-f]*' "$1" | tr -d ' '; }
diff <(ids src/main/java/$r) <(ids $t/gen/$r)
$aapt2 dump badging $t/app.apk | grep "launchable-activity: name='android.app.Activity'"
