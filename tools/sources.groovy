// Reads build.list and copies the source files that are in the build from src/main/java to target/app-src.
// A line is `in PATH` or `out PATH reason`; PATH is a folder or a file under src/main/java.
// The longest listed path that holds a file decides; a file that no line names is not in the build yet.
import java.nio.file.*

def base = project.basedir
def srcRoot = new File(base, 'src/main/java').toPath()
def out = new File(project.build.directory, 'app-src').toPath()
def rules = [:]
// -Dbuild.list=FILE reads another list (a trial build of more files)
def listFile = session.userProperties['build.list'] ? new File(session.userProperties['build.list'] as String) : new File(base, 'build.list')
listFile.eachLine { line ->
    line = line.trim()
    if (!line || line.startsWith('#')) return
    def parts = line.split(/\s+/, 3)
    if (parts.length < 2 || !(parts[0] in ['in', 'out'])) throw new IllegalStateException("build.list: bad line: $line")
    def p = parts[1].replaceAll('/+$', '')
    if (parts[0] == 'out' && parts.length < 3) throw new IllegalStateException("build.list: no reason given: $line")
    rules[p] = parts[0] == 'in'
}
def decide = { String rel ->
    def p = rel
    while (true) {
        if (rules.containsKey(p)) return rules[p]
        int i = p.lastIndexOf('/')
        if (i < 0) return false
        p = p.substring(0, i)
    }
}
def wanted = [] as Set
Files.walk(srcRoot).withCloseable { s ->
    s.filter { Files.isRegularFile(it) }.forEach { f ->
        def rel = srcRoot.relativize(f).toString().replace(File.separatorChar, '/' as char)
        if ((rel.endsWith('.kt') || rel.endsWith('.java')) && decide(rel)) wanted << rel
    }
}
def stale = []
if (Files.exists(out)) Files.walk(out).withCloseable { s ->
    s.filter { Files.isRegularFile(it) }.forEach { f ->
        if (!(out.relativize(f).toString().replace(File.separatorChar, '/' as char) in wanted)) stale << f
    }
}
stale.each { Files.delete(it) }
int copied = 0
wanted.each { rel ->
    def from = srcRoot.resolve(rel)
    def to = out.resolve(rel)
    // the copy keeps the time in microseconds only: compared in milliseconds, an unchanged file is not copied again
    if (!Files.exists(to) || Files.getLastModifiedTime(to).toMillis() != Files.getLastModifiedTime(from).toMillis() || Files.size(to) != Files.size(from)) {
        Files.createDirectories(to.parent)
        Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES)
        copied++
    }
}
// classes of files that left the build must not stay visible to the compilers, nor in Kotlin's incremental caches
if (stale) {
    new File(project.build.outputDirectory).deleteDir()
    new File(project.build.directory, 'kotlin-ic').deleteDir()
}
// The tests' Kotlin caches do not see the main classes change (they are on the tests' classpath, constants inlined):
// when build.list's files or stubs/ changed, the tests (a few files) compile again in full.
def stubsState = new StringBuilder()
def stubsDir = new File(base, 'stubs')
if (stubsDir.isDirectory()) stubsDir.eachFileRecurse { f -> if (f.isFile()) stubsState << "${f.path}:${f.lastModified()}:${f.length()}\n" }
def stubsStamp = new File(project.build.directory, 'stubs.md5')
stubsStamp.parentFile.mkdirs()
if (copied || stale || !stubsStamp.isFile() || stubsStamp.text != stubsState.toString().md5()) {
    new File(project.build.directory, 'kotlin-ic/test').deleteDir()
}
stubsStamp.text = stubsState.toString().md5()
log.info("build.list: ${wanted.size()} source files in the build ($copied copied, ${stale.size()} removed)")
