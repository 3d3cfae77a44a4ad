#!/usr/bin/env python3
"""Build step that the pom runs in generate-sources (the part of Android's build that Maven lacks).

1. Unpacks each AAR that Maven copied to target/aar-files, and puts its classes.jar (and libs/*.jar) into target/classes, so that the
   compilers and the tests see the library classes: Maven puts no AAR on a class path.
2. Compiles src/main/res together with the AARs' res/ through Debian's aapt, against Debian's
   framework-res.apk, into target/resources.ap_, and generates R for the app's package and for
   each library package (--extra-packages), from the same run, into target/generated-sources/r.
3. Writes com/android/tools/test_config.properties, which points Robolectric at those resources.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
TARGET = os.path.join(ROOT, "target")
AAR_FILES = os.path.join(TARGET, "aar-files")
AARS = os.path.join(TARGET, "aars")
CLASSES = os.path.join(TARGET, "classes")
R_SRC = os.path.join(TARGET, "generated-sources", "r")
APK = os.path.join(TARGET, "resources.ap_")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
RES = os.path.join(ROOT, "src", "main", "res")
ASSETS = os.path.join(ROOT, "src", "main", "assets")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "com.pelvivex.bgvoice.android.mitarel"
# R classes that the code names besides the app's and the served libraries' (those of libraries
# that are replaced by stand-ins in stubs/): each gets the same merged resources.
CODE_R_PACKAGES = ["com.mopub.mobileads", "com.mopub.mobileads.adcolony"]


def aar_dirs():
    """Unpacks each AAR into target/aars/<name>, once per AAR file."""
    dirs = []
    for name in sorted(os.listdir(AAR_FILES)) if os.path.isdir(AAR_FILES) else []:
        if not name.endswith(".aar"):
            continue
        d = os.path.join(AARS, name[:-4])
        if not os.path.isdir(d):
            with zipfile.ZipFile(os.path.join(AAR_FILES, name)) as z:
                z.extractall(d)
            old_id_tags(d)
        dirs.append(d)
    return dirs


def old_id_tags(d):
    """aapt v1 reads an id declared as <item type="id">, not as the newer <id> tag."""
    res = os.path.join(d, "res")
    for folder, _, files in os.walk(res):
        for f in files:
            path = os.path.join(folder, f)
            if not f.endswith(".xml") or not os.path.basename(folder).startswith("values"):
                continue
            with open(path, encoding="utf-8") as h:
                text = h.read()
            fixed = re.sub(r"<id\s+name=", '<item type="id" name=', text)
            if fixed != text:
                with open(path, "w", encoding="utf-8") as h:
                    h.write(fixed)


def extract_classes(aars):
    """Copies the library classes out of each AAR's jars, once per change of the AARs."""
    stamp = os.path.join(TARGET, "aar-classes.stamp")
    jars = []
    for d in aars:
        jars += [os.path.join(d, "classes.jar")]
        libs = os.path.join(d, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    jars = [j for j in jars if os.path.isfile(j)]
    listing = "\n".join(jars)
    if os.path.isfile(stamp) and open(stamp).read() == listing:
        return
    os.makedirs(CLASSES, exist_ok=True)
    for jar in jars:
        with zipfile.ZipFile(jar) as z:
            for name in z.namelist():
                if name.endswith("/"):
                    continue
                if name.startswith("META-INF/") and not name.endswith(".kotlin_module"):
                    continue
                z.extract(name, CLASSES)
    with open(stamp, "w") as f:
        f.write(listing)


def library_package(d):
    with open(os.path.join(d, "AndroidManifest.xml"), encoding="utf-8") as f:
        m = re.search(r'package\s*=\s*"([^"]+)"', f.read())
    return m.group(1) if m else None


def compile_resources(aars):
    res_dirs, packages = [], []
    for d in aars:
        res = os.path.join(d, "res")
        if os.path.isdir(res) and any(os.scandir(res)):
            res_dirs.append(res)
            pkg = library_package(d)
            if pkg and pkg != PACKAGE and pkg not in packages:
                packages.append(pkg)
    packages += [p for p in CODE_R_PACKAGES if p not in packages]
    shutil.rmtree(R_SRC, ignore_errors=True)
    os.makedirs(R_SRC)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-J", R_SRC, "-F", APK]
    if os.path.isdir(RES):
        cmd += ["-S", RES]
    for res in res_dirs:
        cmd += ["-S", res]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    if packages:
        cmd += ["--extra-packages", ":".join(packages)]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")


def write_test_config():
    path = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % APK)
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_merged_assets=%s\n" % ASSETS)
        f.write("android_custom_package=%s\n" % PACKAGE)


def main():
    aars = aar_dirs()
    extract_classes(aars)
    compile_resources(aars)
    write_test_config()


if __name__ == "__main__":
    main()
