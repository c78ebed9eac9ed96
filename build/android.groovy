// Runs in generate-sources (pom.xml): stages the sources that join the build, unpacks the AARs,
// runs aapt (R classes and the resource apk) and writes Robolectric's test_config.
import java.util.zip.ZipFile

def props = project.properties
def base = project.basedir
def aarRoot = new File(props['aar.dir'])
def rDir = new File(props['r.dir'])
def resApk = new File(props['resource.apk'])
def classesDir = new File(project.build.outputDirectory)
def testClassesDir = new File(project.build.testOutputDirectory)
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appRes = new File(base, 'src/main/res')
def assets = new File(base, 'src/main/assets')

// 1. Sources: every file under src/main/java but those listed in build/excluded.txt
def javaRoot = new File(base, 'src/main/java')
def staged = new File(props['staged.dir'])
def excluded = new File(base, 'build/excluded.txt').readLines('UTF-8')*.trim().findAll { it && !it.startsWith('#') } as Set
staged.deleteDir()
javaRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
  def rel = 'src/main/java/' + javaRoot.toPath().relativize(f.toPath()).toString().replace('\\', '/')
  if (excluded.contains(rel)) return
  def out = new File(staged, rel.substring('src/main/java/'.length()))
  out.parentFile.mkdirs()
  out.bytes = f.bytes
}
project.compileSourceRoots.clear()
project.addCompileSourceRoot(staged.path)
project.addCompileSourceRoot(new File(base, 'stubs').path)

// 2. public.xml: pins every id of app/ResourceIds.java to its number, so R.id.x == ResourceIds.x
def pinned = new File(project.build.directory, 'res-pinned')
def ids = new File(javaRoot, 'app/ResourceIds.java').getText('UTF-8') =~ /public static final int (\w+) = (\d+);/
def pub = new StringBuilder('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
ids.each { m -> pub << '  <public type="id" name="' << m[1] << '" id="0x' << Integer.toHexString(m[2] as int) << '" />\n' }
pub << '</resources>\n'
new File(pinned, 'values').mkdirs()
new File(pinned, 'values/public.xml').setText(pub.toString(), 'UTF-8')
def idItems = new StringBuilder('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
(ids.collect { it[1] }).each { idItems << '  <item type="id" name="' << it << '" />\n' }
idItems << '</resources>\n'
new File(pinned, 'values/ids.xml').setText(idItems.toString(), 'UTF-8')

// unzip, skipping META-INF and files already there with the same size
def unzip = { File zip, File dest, boolean skipMetaInf ->
  new ZipFile(zip).withCloseable { zf ->
    zf.entries().each { e ->
      if (e.directory || (skipMetaInf && e.name.startsWith('META-INF/') && !e.name.endsWith('.kotlin_module'))) return
      def out = new File(dest, e.name)
      if (!out.canonicalPath.startsWith(dest.canonicalPath + File.separator)) throw new IllegalStateException('bad entry ' + e.name)
      if (out.isFile() && out.length() == e.size) return
      out.parentFile.mkdirs()
      zf.getInputStream(e).withCloseable { ins -> out.withOutputStream { os -> os << ins } }
    }
  }
}

def frameworkRes = new File(props['android.framework.res'])
if (!frameworkRes.isFile()) throw new IllegalStateException(frameworkRes.path + ' missing: apt-get install -y aapt android-framework-res')

// 3. AARs: classes.jar into target/(test-)classes, res/ and assets/ to aapt
def resDirs = []
def assetDirs = assets.isDirectory() ? [assets] : []
def packages = new LinkedHashSet<String>()
// project.artifacts is in Maven's resolution order (declaration order, then transitive ones)
project.artifacts.findAll { it.type == 'aar' }.each { a ->
  def dir = new File(aarRoot, a.groupId + '/' + a.artifactId + '-' + a.version)
  unzip(a.file, dir, false)
  boolean testOnly = a.scope == 'test'
  def jars = [new File(dir, 'classes.jar')] + ((new File(dir, 'libs').listFiles() ?: []) as List).findAll { it.name.endsWith('.jar') }
  jars.findAll { it.isFile() }.each { unzip(it, testOnly ? testClassesDir : classesDir, true) }
  if (testOnly) return   // androidx.test:monitor and co: classes only
  def res = new File(dir, 'res')
  if (res.isDirectory()) {
    resDirs << res
    // aapt 1 refuses a format on a re-declared android: attribute (constraintlayout 2.x has them)
    res.eachDirMatch(~/values.*/) { vd ->
      vd.eachFileMatch(~/.*\.xml/) { f ->
        def t = f.getText('UTF-8')
        def s = t.replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"/, '<attr name="$1"')
                 .replaceAll(/<attr name="(android:[^"]+)" format="[^"]*"/, '<attr name="$1"')
        if (s != t) f.setText(s, 'UTF-8')
      }
    }
  }
  if (new File(dir, 'assets').isDirectory()) assetDirs << new File(dir, 'assets')
  def m = new File(dir, 'AndroidManifest.xml').getText('UTF-8') =~ /<manifest[^>]*?\spackage="([^"]+)"/
  if (m.find()) packages << m.group(1)
}
def appPackage = (manifest.getText('UTF-8') =~ /<manifest[^>]*?\spackage="([^"]+)"/).with { it.find() ? it.group(1) : null }
packages.remove(appPackage)

rDir.mkdirs()
// first -S / -A wins; --extra-packages writes the same R (final ids) for each library package
def cmd = [props['aapt.executable'], 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', frameworkRes.path, '-S', pinned.path, '-S', appRes.path]
resDirs.each { cmd += ['-S', it.path] }
assetDirs.each { cmd += ['-A', it.path] }
if (packages) cmd += ['--extra-packages', packages.join(':')]
cmd += ['-J', rDir.path, '-F', resApk.path]
log.info(cmd.join(' '))
def proc = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
proc.inputStream.eachLine { log.info('aapt: ' + it) }
if (proc.waitFor() != 0) throw new IllegalStateException('aapt failed: ' + cmd.join(' '))
project.addCompileSourceRoot(rDir.path)

// 4. Robolectric (binary resources): where the manifest and the compiled resources are
def cfg = new File(testClassesDir, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.setText('android_merged_manifest=' + manifest.path + '\n' +
            'android_resource_apk=' + resApk.path + '\n' +
            'android_custom_package=' + appPackage + '\n', 'UTF-8')
