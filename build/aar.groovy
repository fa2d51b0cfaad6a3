// Puts AAR libraries on the class path without Gradle: resolves the pom's aar.dependencies as Gradle
// would (a node whose POM says aar is fetched as .aar, the highest version wins, dependencyManagement
// pins win over that, the pom's own dependencies win over both), unpacks each AAR under target/aars,
// adds its classes.jar to the project's artifacts, and runs aapt once over the app's and the AARs' res
// to make every R class and target/resources.ap_ (read by Robolectric through test_config.properties).
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AetherArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.apache.maven.artifact.versioning.ComparableVersion
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def system = session.container.lookup(RepositorySystem)
def rs = session.repositorySession
def repos = project.remoteProjectRepositories
def target = new File(project.build.directory)
def base = project.basedir

def own = project.artifacts.collect { "${it.groupId}:${it.artifactId}".toString() } as Set
project.dependencies.each { own << "${it.groupId}:${it.artifactId}".toString() }
def managed = [:]
project.dependencyManagement?.dependencies?.each { managed["${it.groupId}:${it.artifactId}".toString()] = it.version }

def fetch = { String g, String a, String ext, String v ->
    system.resolveArtifact(rs, new ArtifactRequest(new AetherArtifact(g, a, ext, v), repos, null)).artifact.file
}
def plainVersion = { String v ->
    if (!v.startsWith('[') && !v.startsWith('(')) return v
    v.replaceAll(/[\[\]()]/, '').split(',')[0].trim()
}

def resolveAll = { String list, String scope ->
    def roots = list.trim().split(/\s+/).findAll { it }.collect { it.split(':') }
    def versions = [:]
    def queue = new ArrayDeque(roots.collect { [it[0], it[1], it[2]] })
    while (!queue.isEmpty()) {
        def (g, a, v) = queue.poll()
        def ga = "$g:$a".toString()
        if (own.contains(ga)) continue
        def chosen = managed[ga] ?: plainVersion(v)
        def old = versions[ga]
        if (old != null && new ComparableVersion(old).compareTo(new ComparableVersion(chosen)) >= 0) continue
        versions[ga] = chosen
        def desc = system.readArtifactDescriptor(rs, new ArtifactDescriptorRequest(new AetherArtifact(g, a, 'pom', chosen), repos, null))
        desc.dependencies.each { d ->
            if (d.optional || !(d.scope in ['compile', 'runtime', ''])) return
            def x = d.artifact
            if (x.classifier) return
            queue.add([x.groupId, x.artifactId, x.version])
        }
    }
    def result = []
    versions.each { ga, v ->
        def (g, a) = ga.split(':')
        def pom = new groovy.xml.XmlSlurper().parse(fetch(g, a, 'pom', v))
        def packaging = pom.packaging.text() ?: 'jar'
        if (packaging == 'pom') return
        def ext = packaging == 'aar' ? 'aar' : 'jar'
        File file
        try { file = fetch(g, a, ext, v) } catch (e) { if (ext == 'jar') { file = fetch(g, a, 'aar', v); ext = 'aar' } else throw e }
        result << [g: g, a: a, v: v, ext: ext, file: file, scope: scope]
    }
    result
}

def libs = resolveAll(project.properties['aar.dependencies'], 'compile') 
libs.each { own << "${it.g}:${it.a}".toString() }
libs += resolveAll(project.properties['aar.test.dependencies'], 'test')

def aarRoot = new File(target, 'aars')
def added = new LinkedHashSet(project.artifacts)
def resDirs = []
def packages = [] as LinkedHashSet
def handler = new DefaultArtifactHandler('jar')
handler.addedToClasspath = true
def addJar = { lib, String id, File jar ->
    def art = new DefaultArtifact(lib.g, id, lib.v, lib.scope, 'jar', null, handler)
    art.file = jar
    added << art
}
libs.each { lib ->
    if (lib.ext == 'jar') { addJar(lib, lib.a, lib.file); return }
    def dir = new File(aarRoot, "${lib.g}-${lib.a}-${lib.v}")
    if (!new File(dir, '.done').exists()) {
        dir.deleteDir(); dir.mkdirs()
        new java.util.zip.ZipFile(lib.file).withCloseable { zip ->
            zip.entries().each { e ->
                def f = new File(dir, e.name)
                if (e.directory) { f.mkdirs(); return }
                f.parentFile.mkdirs(); f.bytes = zip.getInputStream(e).bytes
            }
        }
        new File(dir, '.done').text = ''
    }
    def classes = new File(dir, 'classes.jar')
    if (classes.exists()) addJar(lib, lib.a, classes)
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { addJar(lib, "${lib.a}-${it.name}", it) }
    def manifest = new File(dir, 'AndroidManifest.xml')
    if (manifest.exists()) {
        def pkg = new groovy.xml.XmlSlurper().parse(manifest).@package.text()
        def res = new File(dir, 'res')
        if (pkg && res.isDirectory() && res.list().length > 0) { resDirs << fixRes(res, new File(dir, 'res-aapt1')); packages << pkg }
    }
}
project.setResolvedArtifacts(added)
project.setArtifacts(added)

// aapt1 reads no aapt2-era constructs: rewrite a copy of each library's res.
File fixRes(File res, File out) {
    def done = new File(out.path + '.done')
    if (done.exists()) return out
    out.deleteDir()
    def macros = [:]
    def fractions = [] as Set
    res.eachDir { folder ->
        if (folder.name.startsWith('values')) folder.eachFile { f ->
            def t = f.getText('UTF-8')
            (t =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2] }
            (t =~ /<dimen name="([^"]+)">-?[\d.]+%<\/dimen>/).each { fractions << it[1] }
        }
    }
    res.eachDir { folder ->
        def m = folder.name =~ /-v(\d+)/
        if (m.find() && m.group(1).toInteger() >= 30) return
        def dest = new File(out, folder.name); dest.mkdirs()
        folder.eachFile { f ->
            if (!f.name.endsWith('.xml')) { new File(dest, f.name).bytes = f.bytes; return }
            def text = f.getText('UTF-8')
            macros.each { k, v -> text = text.replace("@macro/$k\"", v + '"').replace("@macro/$k<", v + '<') }
            fractions.each { text = text.replace("@dimen/$it<", "@fraction/$it<").replace("@dimen/$it\"", "@fraction/$it\"") }
            if (folder.name.startsWith('values')) {
                text = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                text = text.replaceAll(/<id name="([^"]+)">[^<]*<\/id>/, '<item type="id" name="$1"/>')
                text = text.replaceAll(/\s*<macro name="[^"]+">[^<]*<\/macro>/, '')
                text = text.replaceAll(/<attr ([^>]*)name="android:([^"]+)"([^>]*)>/) { all, pre, name, post ->
                    "<attr ${pre.replaceAll(/format="[^"]*"\s*/, '')}name=\"android:${name}\"${post.replaceAll(/\s*format="[^"]*"/, '')}>"
                }
                text = text.replaceAll(/<dimen name="([^"]+)">(-?[\d.]+)%<\/dimen>/, '<item name="$1" type="fraction">$2%</item>')
                text = text.replaceAll(/\s*<item name="android:(lStar|fontVariationSettings|textFontWeight|fontFeatureSettings|forceDarkAllowed|windowSplashScreen[A-Za-z]*|dialogCornerRadius|windowLayoutInDisplayCutoutMode)"[^>]*>[^<]*<\/item>/, '')
                text = text.replaceAll(/<attr name="android:lStar"\s*\/>/, '<attr name="android_lStar" format="float"/>')
                text = text.replaceAll(/\s(android:lStar|android:fontVariationSettings)="[^"]*"/, '')
            } else {
                text = text.replaceAll(/"@id\//, '"@+id/')
                text = text.replaceAll(/\sandroid:(lStar|fontVariationSettings|textFontWeight|fontFeatureSettings)="[^"]*"/, '')
            }
            new File(dest, f.name).setText(text, 'UTF-8')
        }
    }
    done.text = ''
    out
}

// One aapt run for the app's res and every library's: R classes with matching ids, and the resource apk.
def appRes = new File(base, 'src/main/res')
def rDir = new File(target, 'generated-sources/r'); rDir.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', '/usr/share/android-framework-res/framework-res.apk']
if (appRes.isDirectory()) cmd += ['-S', appRes.path]
resDirs.each { cmd += ['-S', it.path] }
def assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets.path]
if (packages) cmd += ['--extra-packages', packages.join(':')]
cmd += ['-J', rDir.path, '-F', new File(target, 'resources.ap_').path]
def proc = cmd.execute()
def err = new StringBuffer(); proc.consumeProcessOutput(new StringBuffer(), err); proc.waitFor()
if (proc.exitValue() != 0) throw new RuntimeException("aapt failed:\n" + err)


def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties'); cfg.parentFile.mkdirs()
project.addCompileSourceRoot(rDir.path)
project.addTestCompileSourceRoot(new File(base, "stubs/server").path)
cfg.text = "android_resource_apk=${new File(target, 'resources.ap_').absolutePath}\n" +
        "android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').absolutePath}\n" +
        (assets.isDirectory() ? "android_merged_assets=${assets.absolutePath}\n" : '') +
        "android_custom_package=com.optimum.easylens\n"
