// Run by gmavenplus at generate-sources (see pom.xml). Maven puts no AAR on the class path by itself, so this
// unzips every AAR under ${project.build.directory}/aars and points its artifact at a jar of its classes (libs/*.jar
// merged in). Then aapt builds R (for the app and, with the same ids, each AAR package) and resources.ap_, and
// Robolectric gets com/android/tools/test_config.properties on the test class path.
import groovy.xml.XmlSlurper
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

def out = new File(project.build.directory)
def fw = '/usr/share/android-framework-res/framework-res.apk'

def run = { List cmd ->
    def p = new ProcessBuilder(cmd*.toString()).redirectErrorStream(true).start()
    def text = p.inputStream.text
    if (p.waitFor() != 0) throw new IllegalStateException("${cmd.join(' ')} failed:\n$text")
    text
}
def pkgOf = { File manifest -> new XmlSlurper().parse(manifest).@package.text() }

def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
handler.language = 'java'
def resDirs = [], pkgs = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(out, "aars/${a.groupId}-${a.artifactId}-${a.version}")
    def jar = new File(dir, 'cp.jar')
    if (!jar.exists()) {
        new ZipFile(a.file).withCloseable { z ->
            z.entries().findAll { !it.directory }.each { e ->
                def f = new File(dir, e.name)
                f.parentFile.mkdirs()
                f.withOutputStream { it << z.getInputStream(e) }
            }
        }
        // aapt v1 rejects <id name="x"/> in library values
        new File(dir, 'res').listFiles()?.findAll { it.name.startsWith('values') }?.each { d ->
            d.eachFileMatch(~/.*\.xml/) { f ->
                f.text = f.text.replaceAll(/<id name="([^"]+)"\s*(\/>|>\s*<\/id>)/, '<item name="$1" type="id"/>')
            }
        }
        def parts = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
        def seen = [] as Set
        new ZipOutputStream(new FileOutputStream(jar)).withCloseable { zo ->
            parts.findAll { it.exists() }.each { part ->
                new ZipFile(part).withCloseable { z ->
                    z.entries().findAll { !it.directory && seen.add(it.name) }.each { e ->
                        zo.putNextEntry(new ZipEntry(e.name))
                        zo << z.getInputStream(e)
                        zo.closeEntry()
                    }
                }
            }
            if (!seen) { zo.putNextEntry(new ZipEntry('META-INF/MANIFEST.MF')); zo << 'Manifest-Version: 1.0\n'; zo.closeEntry() }
        }
    }
    a.file = jar
    a.artifactHandler = handler
    if (a.scope in ['compile', 'runtime']) {
        def res = new File(dir, 'res')
        if (res.list()) resDirs << res
        def pkg = pkgOf(new File(dir, 'AndroidManifest.xml'))
        if (pkg) pkgs << pkg
    }
}

// framework-res.apk is API 29: a small "android" package declares the attributes of android.R$attr (from
// android-all) it lacks, with their real ids, for aapt to link against.
def compat = new File(out, 'aapt/compat.apk')
if (!compat.exists()) {
    def have = run(['aapt', 'dump', 'resources', fw]).findAll(/android:attr\/(\w+):/) { m, n -> n } as Set
    def all = project.artifacts.find { it.artifactId == 'android-all' }.file
    def attr = Class.forName('android.R$attr', false, new URLClassLoader([all.toURI().toURL()] as URL[], (ClassLoader) null))
    def missing = attr.fields.findAll { !have.contains(it.name) && (it.getInt(null) >>> 16) == 0x0101 }
    def dir = new File(out, 'aapt/compat')
    new File(dir, 'res/values').mkdirs()
    new File(dir, 'AndroidManifest.xml').text = '<manifest package="android"/>\n'
    new File(dir, 'res/values/public.xml').text = '<resources>\n' + missing.collect {
        "<attr name=\"${it.name}\"/><public type=\"attr\" name=\"${it.name}\" id=\"0x${Integer.toHexString(it.getInt(null))}\"/>\n"
    }.join('') + '</resources>\n'
    run(['aapt', 'package', '-f', '-x', '-M', new File(dir, 'AndroidManifest.xml'), '-S', new File(dir, 'res'), '-F', compat])
}

def main = new File(project.basedir, 'src/main')
def manifest = new File(main, 'AndroidManifest.xml')
def gen = new File(out, 'generated-sources/aapt')
def ap = new File(out, 'aapt/resources.ap_')
gen.mkdirs()
def assets = new File(main, 'assets')
run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest, '-I', fw, '-I', compat,
     '-J', gen, '-F', ap, '-S', new File(main, 'res')] + resDirs.collectMany { ['-S', it] } +
    (assets.isDirectory() ? ['-A', assets] : []) + (pkgs ? ['--extra-packages', pkgs.unique().join(':')] : []))
project.addCompileSourceRoot(gen.path)
project.addCompileSourceRoot(new File(project.basedir, 'stubs').path)

def tc = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
tc.text = "android_merged_manifest=$manifest\nandroid_resource_apk=$ap\nandroid_custom_package=${pkgOf(manifest)}\n"
