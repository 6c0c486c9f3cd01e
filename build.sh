# Builds target/app.apk with aapt under R.java's ids, then runs the tests.
set -e
mvn -q test-compile
M=~/.m2/repository
rm -rf target/res && cp -r src/main/res target/res
awk '/class [a-z]+ /{t=$5} /int/{sub(";","");print "<public type=\"" t "\" name=\"" $5 "\" id=\"" $7 "\"/>"; if(t=="id")print "<item type=\"id\" name=\"" $5 "\"/>"}
BEGIN{print "<resources>"} END{print "</resources>"}' src/main/java/com/belrivik/app/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I $M/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar -F target/app.apk
unzip -p $M/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar | (cd target/test-classes && jar x)
mvn -q surefire:test
