#!/usr/bin/env python3
"""Prepares the Android inputs of the Maven build (run by exec-maven-plugin in generate-sources).

1. Unzips each AAR that Maven copied to target/aar-files, makes its res readable by aapt v1,
   and puts its classes on the one class path (target/classes; test AARs: target/test-classes).
2. Lays out target/src-included: links to every source file of src/main/java and stubs/java,
   less those that build-excludes.txt keeps out of the build.
3. Merges the AARs' manifests into the app's (target/AndroidManifest.xml), as Android's build does.
4. Runs aapt over src/main/res and the AARs' res: the R classes of every package and the
   resource apk that Robolectric loads.
"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(base, "target")
aars = os.path.join(target, "aars")
classes = os.path.join(target, "classes")
test_classes = os.path.join(target, "test-classes")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"

# R packages that the code imports; the three with a given R.java keep theirs.
APP_R_PACKAGES = """com.dalvedor.soft.android.presentation com.dalvedor.module.biz.mine com.dalvedor.module.biz.house
com.dalvedor.module.sdk com.dalvedor.module.biz.message com.dalvedor.module.biz.demand com.dalvedor.dynamic
com.dalvedor.module_common com.dalvedor.soft.android com.dalvedor.weixinrecorded com.dalvedor.module.biz.find
com.dalvedor.android.ui com.dalvedor.vrcamera com.dalvedor.base com.dalvedor.optimize com.belnofen.libimage
androidx.media""".split()


def sanitise_res(res):
    for root, _, files in os.walk(res):
        in_values = os.path.basename(root).startswith("values")
        for f in files:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(root, f)
            s = open(p, encoding="utf-8").read()
            t = s
            if in_values:
                t = re.sub(r'(<attr\s+)format="[^"]*"\s+(name="android:[^"]*")', r"\1\2", t)
                t = re.sub(r'(<attr\s+name="android:[^"]*")\s+format="[^"]*"', r"\1", t)
                t = re.sub(r'<id\s+name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", t)
            else:
                t = t.replace('"@id/', '"@+id/')
            if t != s:
                open(p, "w", encoding="utf-8").write(t)


def unpack(src_dir, class_dir):
    done = []
    if not os.path.isdir(src_dir):
        return done
    for f in sorted(os.listdir(src_dir)):
        if not f.endswith(".aar"):
            continue
        out = os.path.join(aars, f[:-4])
        stamp = os.path.join(out, ".unpacked")
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(src_dir, f)) as z:
                z.extractall(out)
            if os.path.isdir(os.path.join(out, "res")):
                sanitise_res(os.path.join(out, "res"))
            jars = [os.path.join(out, "classes.jar")]
            libs = os.path.join(out, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for j in jars:
                if os.path.exists(j):
                    with zipfile.ZipFile(j) as z:
                        for n in z.namelist():
                            if not re.match(r"META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA))$", n):
                                z.extract(n, class_dir)
            open(stamp, "w").close()
        done.append(out)
    return done


def excluded_prefixes():
    rules = []
    p = os.path.join(base, "build-excludes.txt")
    for line in open(p, encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line:
            rules.append(line.split()[0])
    return rules


def link_sources():
    out = os.path.join(target, "src-included")
    shutil.rmtree(out, ignore_errors=True)
    rules = excluded_prefixes()
    back = [r[1:] for r in rules if r.startswith("!")]
    rules = [r for r in rules if not r.startswith("!")]
    dirs = set(r for r in rules if r.endswith("/"))
    files = set(r for r in rules if not r.endswith("/"))
    count = 0
    for top in ("src/main/java", "stubs/java"):
        root_dir = os.path.join(base, top)
        for root, _, names in os.walk(root_dir):
            rel_dir = os.path.relpath(root, root_dir)
            rel_dir = "" if rel_dir == "." else rel_dir + "/"
            for n in names:
                if not (n.endswith(".java") or n.endswith(".kt")):
                    continue
                rel = rel_dir + n
                if top == "src/main/java" and (rel in files or any(rel_dir.startswith(d) for d in dirs)) \
                        and not any(rel.startswith(b) for b in back):
                    continue
                # A Java file is linked under its package's folder, where kotlinc looks for it.
                if n.endswith(".java"):
                    m = re.search(r"^package\s+([\w.]+)", open(os.path.join(root, n), encoding="utf-8", errors="replace").read(), re.M)
                    rel = m.group(1).replace(".", "/") + "/" + n if m else rel
                dst = os.path.join(out, top.split("/")[0], rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.symlink(os.path.join(root, n), dst)
                count += 1
    print("android_prepare: %d source files in the build" % count)


def aar_package(d):
    m = open(os.path.join(d, "AndroidManifest.xml"), encoding="utf-8").read()
    return re.search(r'package="([^"]+)"', m).group(1)


ANDROID = "{http://schemas.android.com/apk/res/android}"


def merge_manifests(aar_dirs):
    """The app's manifest with each AAR's permissions and components (activities, providers, services,
    receivers, meta-data) that the app does not declare itself: ${applicationId} is the app's package and
    a relative class name is made whole with the library's package."""
    ET.register_namespace("android", ANDROID[1:-1])
    app = open(os.path.join(base, "src/main/AndroidManifest.xml"), encoding="utf-8").read()
    app_id = re.search(r'package="([^"]+)"', app).group(1)
    declared = set(re.findall(r'<([\w-]+)\s[^>]*?android:name="([^"]+)"', app))
    tops, parts = [], []
    for d in aar_dirs:
        lib = ET.parse(os.path.join(d, "AndroidManifest.xml")).getroot()
        pkg = lib.get("package")
        nodes = [(n, tops) for n in lib if n.tag in ("permission", "uses-permission")]
        nodes += [(n, parts) for a in lib.findall("application") for n in a]
        for n, into in nodes:
            name = n.get(ANDROID + "name").replace("${applicationId}", app_id)
            if into is parts and n.tag != "meta-data" and (name.startswith(".") or "." not in name):
                name = pkg + ("" if name.startswith(".") else ".") + name
            if (n.tag, name) in declared:
                continue
            declared.add((n.tag, name))
            n.set(ANDROID + "name", name)
            for e in n.iter():
                for k in [k for k in e.attrib if k.startswith("{http://schemas.android.com/tools}")]:
                    del e.attrib[k]
            into.append(ET.tostring(n, encoding="unicode").replace(' xmlns:android="%s"' % ANDROID[1:-1], "")
                        .replace("${applicationId}", app_id).strip())
    app = app.replace("\n    <application", "".join("\n    " + t for t in tops) + "\n\n    <application", 1)
    app = app.replace("    </application>", "".join("        " + p + "\n" for p in parts) + "    </application>", 1)
    out = os.path.join(target, "AndroidManifest.xml")
    open(out, "w", encoding="utf-8").write(app)
    return out


def run_aapt(aar_dirs):
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", merge_manifests(aar_dirs),
           "-S", os.path.join(base, "src/main/res")]
    pkgs = list(APP_R_PACKAGES)
    for d in aar_dirs:
        if os.path.isdir(os.path.join(d, "res")):
            cmd += ["-S", os.path.join(d, "res")]
        rtxt = os.path.join(d, "R.txt")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            p = aar_package(d)
            if p not in pkgs:
                pkgs.append(p)
    assets = os.path.join(base, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-J", gen, "--extra-packages", ":".join(pkgs),
            "-F", os.path.join(target, "resources.ap_")]
    r = subprocess.run(cmd)
    if r.returncode:
        sys.exit("aapt failed")
    core_r = os.path.join(gen, "androidx/core/R.java")
    if os.path.exists(core_r):
        s = open(core_r, encoding="utf-8").read()
        if "ColorStateListItem_android_lStar" not in s:
            s = s.replace("public static final int ColorStateListItem_alpha",
                          "public static final int ColorStateListItem_android_lStar=3;\n"
                          "        public static final int ColorStateListItem_alpha", 1)
            open(core_r, "w", encoding="utf-8").write(s)


def main():
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    aar_dirs = unpack(os.path.join(target, "aar-files"), classes)
    unpack(os.path.join(target, "aar-test-files"), test_classes)
    link_sources()
    run_aapt(aar_dirs)


main()
