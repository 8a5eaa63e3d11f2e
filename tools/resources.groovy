// Packages the resources with Debian's aapt: the app's src/main/res first, then each library's res/ in the order
// of target/aar/res-order.txt, cleaned of framework symbols that the API 29 framework-res.apk lacks.
// Writes target/resources.ap_ (Robolectric reads it) and an R.java for the app and for every library package.
import java.security.MessageDigest

def base = project.basedir
def target = new File(project.build.directory)
def fw = project.properties['framework.res']
def appRes = new File(base, 'src/main/res')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def assets = new File(base, 'src/main/assets')
def libDirs = new File(target, 'aar/res-order.txt').readLines().findAll { it }.collect { new File(it) }
def work = new File(target, 'aapt')
def rOut = new File(project.properties['r.src'])
def apk = new File(target, 'resources.ap_')

def run = { List cmd ->
    def p = cmd.execute()
    def out = new StringBuffer(), err = new StringBuffer()
    p.consumeProcessOutput(out, err)
    int rc = p.waitFor()
    if (rc != 0) throw new IllegalStateException("failed ($rc): ${cmd.join(' ')}\n$out\n$err")
    return out.toString()
}

// what framework-res.apk holds: "type/name"
work.mkdirs()
def fwList = new File(work, 'framework-symbols.txt')
if (!fwList.exists()) {
    def names = (run(['aapt', 'd', 'resources', fw]) =~ /spec resource 0x[0-9a-f]+ android:([a-z]+\/[\w.]+):/).collect { it[1] }
    fwList.text = names.join('\n') + '\n'
}
def fwSymbols = fwList.readLines() as Set
def hasFw = { String type, String name -> fwSymbols.contains(type + '/' + name) }
def refsOk = { String text ->
    !(text =~ /[@?]android:(?:([a-z]+)\/)?([\w.]+)/).find { m -> !hasFw(m[1] ?: 'attr', m[2]) }
}

// clean one library's res/ once: drop folders above API 29, framework symbols that API 29 lacks, the <id/>
// shorthand and <macro> (its value is put where it is used)
def cleanRes = { File lib ->
    def src = new File(lib, 'res')
    def dst = new File(lib, 'res-clean')
    def stamp = new File(lib, '.cleaned')
    if (stamp.exists() || !src.isDirectory()) return dst
    dst.deleteDir()
    def macros = [:]
    src.eachDirMatch(~/values.*/) { d ->
        d.eachFileMatch(~/.*\.xml/) { f -> (f.getText('UTF-8') =~ /<macro\s+name="([^"]+)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2].trim() } }
    }
    src.eachDir { dir ->
        def v = (dir.name =~ /-v(\d+)/)
        if (v.find() && (v.group(1) as int) > 29) return
        def outDir = new File(dst, dir.name)
        outDir.mkdirs()
        dir.eachFile { f ->
            def o = new File(outDir, f.name)
            if (!f.name.endsWith('.xml')) { o.bytes = f.bytes; return }
            def t = f.getText('UTF-8')
            t = t.replaceAll(/<macro\s+name="[^"]+">[^<]*<\/macro>/, '')
            t = t.replaceAll(/@macro\/([\w.]+)/) { all, n -> macros[n] ?: all }
            if (dir.name.startsWith('values')) {
                t = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                t = t.replaceAll(/<dimen\s+name="([^"]+)">([^<]*%)<\/dimen>/, '<item name="$1" type="dimen">$2</item>')
                t = t.replaceAll(/(?s)<attr\s+[^>]*?name="android:([\w.]+)"[^>]*?(\/>|>.*?<\/attr>)/) { all, n, rest ->
                    hasFw('attr', n) ? all.replaceAll(/\s+format="[^"]*"/, '') : '' }
                t = t.replaceAll(/(?s)<item\s+name="android:([\w.]+)"[^>]*?(\/>|>.*?<\/item>)/) { all, n, rest -> hasFw('attr', n) && refsOk(all) ? all : '' }
                t = t.replaceAll(/(?s)<item\s+name="[^"]*"[^>]*>[^<]*<\/item>/) { all -> refsOk(all) ? all : '' }
            } else {
                t = t.replace('"@id/', '"@+id/')
                t = t.replaceAll(/\s+android:([\w.]+)="([^"]*)"/) { all, n, val -> hasFw('attr', n) && refsOk(val) ? all : '' }
            }
            o.setText(t, 'UTF-8')
        }
    }
    stamp.text = ''
    return dst
}

def resDirs = [appRes] + libDirs.collect { cleanRes(it) }.findAll { it.isDirectory() }

// an attribute that an earlier folder defines with another format is taken as that one (its format dropped)
def formats = [:]
resDirs.each { r ->
    r.eachDirMatch(~/values.*/) { d ->
        d.eachFileMatch(~/.*\.xml/) { f ->
            def t = f.getText('UTF-8')
            def t2 = t.replaceAll(/<attr\s+[^>]*>/) { tag ->
                def n = (tag =~ /name="([^"]+)"/), fm = (tag =~ /format="([^"]+)"/)
                if (!n.find() || !fm.find() || n.group(1).startsWith('android:')) return tag
                def known = formats.putIfAbsent(n.group(1), fm.group(1) + '@' + f.path)
                (known == null || known.startsWith(fm.group(1) + '@')) ? tag : tag.replaceAll(/\s+format="[^"]*"/, '')
            }
            if (t2 != t) f.setText(t2, 'UTF-8')
        }
    }
}

// skip when nothing changed
def md = MessageDigest.getInstance('SHA-256')
([manifest, appRes, assets] + resDirs).each { d ->
    if (!d.exists()) return
    if (d.isFile()) { md.update("${d.path}:${d.lastModified()}:${d.length()}\n".bytes); return }
    d.eachFileRecurse { f -> if (f.isFile()) md.update("${f.path}:${f.lastModified()}:${f.length()}\n".bytes) }
}
md.update(new File(base, 'tools/resources.groovy').text.bytes)
def stamp = md.digest().encodeHex().toString()
def stampFile = new File(work, 'inputs.sha256')
if (apk.exists() && stampFile.exists() && stampFile.text == stamp && rOut.isDirectory()) {
    log.info('resources: up to date')
    return
}

// Kotlin inlines R's ids and its incremental compiler does not follow R: with new ids, everything compiles again
['kotlin-ic', 'classes', 'test-classes'].each { new File(target, it).deleteDir() }

def gen = new File(work, 'gen')
gen.deleteDir(); gen.mkdirs()
def cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', manifest.path, '-I', fw,
           '-F', apk.path, '-J', gen.path, '--output-text-symbols', work.path]
resDirs.each { cmd += ['-S', it.path] }
if (assets.isDirectory()) cmd += ['-A', assets.path]
run(cmd)

// the final table: type -> name -> value; styleable arrays and indices apart
def table = [:].withDefault { [:] }
def owners = [:]
def parseRtxt = { File f, Map t, Map arrays, Map children ->
    String current = null
    f.eachLine { line ->
        def m = line =~ /^int\[\] styleable (\S+) \{(.*)\}\s*$/
        if (m.find()) {
            current = m.group(1)
            arrays[current] = m.group(2).split(',')*.trim().findAll { it }.collect { Long.decode(it) as long }
            return
        }
        m = line =~ /^int (\S+) (\S+) (\S+)\s*$/
        if (!m.find()) return
        if (m.group(1) == 'styleable') { children[m.group(2)] = Integer.decode(m.group(3)); owners[m.group(2)] = current }
        else t[m.group(1)][m.group(2)] = Long.decode(m.group(3)) as long
    }
}
def appArrays = [:], appChildren = [:]
parseRtxt(new File(work, 'R.txt'), table, appArrays, appChildren)

def hex = { long v -> String.format('0x%08x', v) }
def writeR = { String pkg, Map t, Map arrays, Map children, boolean fin ->
    def mod = fin ? 'public static final' : 'public static'
    def sb = new StringBuilder("/* Written by tools/resources.groovy from aapt's R.txt. */\npackage $pkg;\n\npublic final class R {\n")
    def types = (t.keySet() + (arrays ? ['styleable'] : [])).toSorted()
    types.each { type ->
        sb << "  public static final class $type {\n"
        if (type == 'styleable') {
            arrays.keySet().toSorted().each { n ->
                sb << "    $mod int[] $n = { ${arrays[n].collect { hex(it) }.join(', ')} };\n"
            }
            children.keySet().toSorted().each { n -> sb << "    $mod int $n = ${children[n]};\n" }
        } else {
            t[type].keySet().toSorted().each { n -> sb << "    $mod int $n = ${hex(t[type][n])};\n" }
        }
        sb << "  }\n"
    }
    sb << "}\n"
    def f = new File(rOut, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.text = sb.toString()
}
rOut.deleteDir()
def appPackage = (manifest.text =~ /package="([^"]+)"/)[0][1]
writeR(appPackage, table, appArrays, appChildren, true)

// each library package: the names that its own R.txt lists, with the final values (0 where the table lacks one);
// styleables keep the framework attributes that were cleaned out, with their real ids, sorted by id
def libs = [:].withDefault { [t: [:].withDefault { [:] }, arrays: [:], children: [:]] }
libDirs.each { lib ->
    def rtxt = new File(lib, 'R.txt')
    def man = new File(lib, 'AndroidManifest.xml')
    if (!rtxt.exists() || !man.exists()) return
    def pm = man.text =~ /package="([^"]+)"/
    if (!pm.find()) return
    def pkg = pm.group(1)
    if (pkg == appPackage) return
    def t = [:].withDefault { [:] }, arrays = [:], children = [:]
    owners.clear()
    parseRtxt(rtxt, t, arrays, children)
    def L = libs[pkg]
    t.each { type, names -> names.each { n, v -> L.t[type][n] = table[type].containsKey(n) ? table[type][n] : 0L } }
    arrays.each { sname, values ->
        def kids = children.findAll { k, i -> owners[k] == sname && i < values.size() }
        def entries = kids.collect { k, i ->
            long id = values[i]
            if (id == 0 || id >= 0x7f000000L) id = table['attr'][k.substring(sname.length() + 1)] ?: 0L
            [k, id]
        }
        entries.sort { a, b -> a[1] <=> b[1] }
        L.arrays[sname] = entries.collect { it[1] }
        entries.eachWithIndex { e, i -> L.children[e[0]] = i }
    }
}
libs.each { pkg, L -> writeR(pkg, L.t, L.arrays, L.children, false) }
stampFile.text = stamp
log.info("resources: ${resDirs.size()} res folders packaged into ${apk.name}; R classes for ${libs.size() + 1} packages")
