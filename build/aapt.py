# Unpacks the AARs that Maven copied into target/aar (runtime) and target/aar-test (test only), puts their
# classes on the class paths, and links the app's resources and assets with Debian's aapt into
# target/resources.ap_ and the R classes, then tells Robolectric where the apk is.
import glob, os, re, subprocess, sys, zipfile

target = sys.argv[1]
packages, res = [], []
for scope, classes in (("aar", "classes"), ("aar-test", "test-classes")):
    for aar in sorted(glob.glob(f"{target}/{scope}/*/*.aar")):
        if scope == "aar-test" and os.path.exists(aar.replace("/aar-test/", "/aar/")):
            continue
        folder = os.path.dirname(aar)
        zipfile.ZipFile(aar).extractall(folder)
        for jar in glob.glob(f"{folder}/classes.jar") + glob.glob(f"{folder}/libs/*.jar"):
            zipfile.ZipFile(jar).extractall(f"{target}/{classes}")
        if scope == "aar":
            with open(f"{folder}/AndroidManifest.xml") as manifest:
                packages.append(re.search(r'package="([^"]+)"', manifest.read()).group(1))
            if os.path.isdir(f"{folder}/res"):
                res += ["-S", f"{folder}/res"]

os.makedirs(f"{target}/generated-sources/r", exist_ok=True)
subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "--extra-packages", ":".join(packages),
                "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"] + res +
               ["-I", "/usr/share/android-framework-res/framework-res.apk", "-A", f"{target}/assets",
                "-J", f"{target}/generated-sources/r", "-F", f"{target}/resources.ap_"], check=True)

os.makedirs(f"{target}/test-classes/com/android/tools", exist_ok=True)
with open(f"{target}/test-classes/com/android/tools/test_config.properties", "w") as config:
    config.write(f"android_merged_manifest={os.path.abspath('src/main/AndroidManifest.xml')}\n"
                 f"android_resource_apk={os.path.abspath(target)}/resources.ap_\n"
                 "android_custom_package=com.ck.dailyuseewe\n")
