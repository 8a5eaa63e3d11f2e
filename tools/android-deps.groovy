// Resolves the libraries of libraries.txt the way Gradle does: the whole graph (compile and runtime scope),
// the highest version of each artifact, then fetches each .jar or .aar, unpacks each .aar under target/aar/
// and puts its classes.jar and libs/*.jar on the classpath in place of what Maven resolved.
// It writes target/aar/res-order.txt: the unpacked libraries that hold resources, each before those it depends on.
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AetherArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.apache.maven.artifact.versioning.ComparableVersion
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def system = session.container.lookup(RepositorySystem)
def repoSession = session.repositorySession
def repos = project.remoteProjectRepositories

def target = new File(project.build.directory)
def aarRoot = new File(target, 'aar')

def declared = [:]     // ga -> extension given in libraries.txt
def chosen = [:]       // ga -> version
def edges = [:]        // ga -> [ga]
def roots = []
def newer = { String a, String b -> new ComparableVersion(a) > new ComparableVersion(b) }
def plainVersion = { String v ->
    if (v == null) return null
    v = v.trim()
    if (!(v.startsWith('[') || v.startsWith('('))) return v
    def parts = v.replaceAll(/[\[\]\(\)]/, '').split(',')*.trim().findAll { it }
    return parts ? parts[-1] : null
}
new File(project.basedir, 'libraries.txt').eachLine { line ->
    line = line.trim()
    if (!line || line.startsWith('#')) return
    def p = line.split(':')
    def ga = p[0] + ':' + p[1]
    roots << ga
    if (p.length > 3) declared[ga] = p[3]
    if (!chosen[ga] || newer(p[2], chosen[ga])) chosen[ga] = p[2]
}

// fixed point: read the descriptor of each chosen version, raise versions, until nothing changes
def read = [:]         // ga:v -> [deps]
def packaging = [:]    // ga:v -> packaging
boolean changed = true
while (changed) {
    changed = false
    for (ga in new ArrayList(chosen.keySet())) {
        def v = chosen[ga]
        def key = ga + ':' + v
        if (read.containsKey(key)) continue
        def (g, a) = ga.split(':')
        def deps = []
        try {
            def res = system.readArtifactDescriptor(repoSession,
                    new ArtifactDescriptorRequest(new AetherArtifact(g, a, '', 'pom', v), repos, null))
            res.dependencies.each { d ->
                def scope = d.scope ?: 'compile'
                if (d.optional || !(scope in ['compile', 'runtime'])) return
                def dv = plainVersion(d.artifact.version)
                if (!dv) return
                def dga = d.artifact.groupId + ':' + d.artifact.artifactId
                deps << dga
                if (!chosen[dga] || newer(dv, chosen[dga])) { chosen[dga] = dv; changed = true }
            }
            def pom = new File(repoSession.localRepository.basedir,
                    repoSession.localRepositoryManager.getPathForLocalArtifact(new AetherArtifact(g, a, '', 'pom', v)))
            def m = pom.exists() ? (pom.text =~ /<packaging>\s*([^<\s]+)\s*<\/packaging>/) : null
            packaging[key] = (m && m.find()) ? m.group(1) : 'jar'
        } catch (Exception e) {
            log.warn("android-deps: no descriptor for $key: ${e.message}")
            packaging[key] = 'jar'
        }
        read[key] = deps
        edges[ga] = deps
        changed = true
    }
}
def skip = { String ga -> ga.endsWith('-lint') }

// unpacks an .aar once: classes, jars, res, R.txt, manifest, assets
def unpack = { File file, String name ->
    def dir = new File(aarRoot, name)
    def stamp = new File(dir, '.unpacked')
    if (!stamp.exists()) {
        dir.deleteDir()
        new ZipFile(file).withCloseable { z ->
            z.entries().each { en ->
                def n = en.name
                if (en.directory) return
                if (!(n == 'classes.jar' || n.startsWith('libs/') && n.endsWith('.jar') || n.startsWith('res/')
                        || n == 'R.txt' || n == 'AndroidManifest.xml' || n.startsWith('assets/'))) return
                def f = new File(dir, n)
                f.parentFile.mkdirs()
                z.getInputStream(en).withCloseable { ins -> f.withOutputStream { it << ins } }
            }
        }
        stamp.text = ''
    }
    return dir
}

def handler = new DefaultArtifactHandler('jar')
handler.addedToClasspath = true
def jarArtifact = { String g, String a, String v, String scope, String classifier, File file ->
    def art = new DefaultArtifact(g, a, v, scope, 'jar', classifier, handler)
    art.file = file
    art
}
def extra = []
def unpacked = [:]     // ga -> dir
chosen.each { ga, v ->
    if (skip(ga)) return
    def (g, a) = ga.split(':')
    def pk = packaging[ga + ':' + v]
    def exts = declared[ga] ? [declared[ga]] : (pk == 'aar' ? ['aar', 'jar'] : (pk == 'pom' ? ['jar'] : ['jar', 'aar']))
    File file = null
    String ext = null
    for (e in exts) {
        try {
            file = system.resolveArtifact(repoSession, new ArtifactRequest(new AetherArtifact(g, a, '', e, v), repos, null)).artifact.file
            ext = e
            break
        } catch (Exception ignored) { }
    }
    if (file == null) {
        if (pk != 'pom') log.warn("android-deps: nothing to fetch for $ga:$v")
        return
    }
    if (ext == 'aar') {
        def dir = unpack(file, "$g-$a-$v")
        unpacked[ga] = dir
        def jars = []
        if (new File(dir, 'classes.jar').exists()) jars << new File(dir, 'classes.jar')
        def libs = new File(dir, 'libs')
        if (libs.isDirectory()) jars.addAll(libs.listFiles().findAll { it.name.endsWith('.jar') }.sort { it.name })
        jars.eachWithIndex { j, i -> extra << jarArtifact(g, a, v, 'compile', i == 0 ? null : 'lib' + i, j) }
    } else {
        extra << jarArtifact(g, a, v, 'compile', null, file)
    }
}

// resource order: each library before the libraries it depends on (the old support library's res stay out)
def order = []
def seen = [] as Set
def visit
visit = { String ga ->
    if (!seen.add(ga)) return
    (edges[ga] ?: []).each { visit(it) }
    order << ga
}
roots.each { visit(it) }
def resDirs = order.reverse().findAll { unpacked[it] && !it.startsWith('com.android.support:') }.collect { unpacked[it] }
        .findAll { new File(it, 'res').isDirectory() || new File(it, 'R.txt').exists() }
aarRoot.mkdirs()
new File(aarRoot, 'res-order.txt').text = resDirs.collect { it.absolutePath }.join('\n') + '\n'

// where Maven resolved the same artifact (for the tests), the higher version stays, with the compile scope
def ours = extra.collect { it.groupId + ':' + it.artifactId } as Set
def kept = project.artifacts.findAll { a ->
    def ga = a.groupId + ':' + a.artifactId
    !(ga in ours) || !newer(chosen[ga], a.version)
}
kept.findAll { it.groupId + ':' + it.artifactId in ours }.each { it.scope = 'compile' }  // libraries.txt asks for it in the app
// an .aar that Maven resolved (Robolectric's androidx.test ones) is put on the classpath by its classes.jar
kept = kept.collect { a ->
    if (!a.file?.name?.endsWith('.aar')) return a
    jarArtifact(a.groupId, a.artifactId, a.version, a.scope, null,
            new File(unpack(a.file, "${a.groupId}-${a.artifactId}-${a.version}"), 'classes.jar'))
}
def keptGa = kept.collect { it.groupId + ':' + it.artifactId } as Set
def all = new LinkedHashSet(kept)
all.addAll(extra.findAll { !(it.groupId + ':' + it.artifactId in keptGa) })
project.resolvedArtifacts = all
new File(aarRoot, 'classpath.txt').text = all.findAll { it.file && it.scope in ['compile', 'provided'] }*.file*.absolutePath.join(File.pathSeparator)
log.info("android-deps: ${chosen.size()} artifacts in the graph, ${extra.size()} jars on the classpath, ${resDirs.size()} libraries with resources")
