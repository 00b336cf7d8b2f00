// Stand-in for the Spine runtime's TextureAtlas / SkeletonJson / SkeletonData (Spine is not served here):
// reads a .atlas text file and a skeleton .json file into pages, regions and animations; no textures are decoded.
package com.esotericsoftware.spine

import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/** The pages (image files) and named regions of a Spine .atlas file (3.x and 4.x text layouts). */
open class TextureAtlas(atlasFile: File) {
    class Page(val name: String) { var width = 0; var height = 0 }
    class Region(val name: String, val page: Page)

    val pages = ArrayList<Page>()
    val regions = ArrayList<Region>()

    init {
        if (!atlasFile.isFile) throw RuntimeException("Atlas file not found: $atlasFile")
        var page: Page? = null
        var region: Region? = null
        for (raw in atlasFile.readLines()) {
            val line = raw.trim()
            if (line.isEmpty()) { page = null; region = null; continue }
            val colon = line.indexOf(':')
            if (colon == -1) {
                if (page == null) { page = Page(line); pages.add(page) } else { region = Region(line, page); regions.add(region) }
            } else if (page == null) {
                throw RuntimeException("Error reading atlas file: $atlasFile (\"$line\" before a page)")
            } else if (region == null && line.substring(0, colon).trim() == "size") {
                val wh = line.substring(colon + 1).split(',').map { it.trim().toInt() }
                page.width = wh[0]; page.height = wh[1]
            }
        }
        if (pages.isEmpty()) throw RuntimeException("Error reading atlas file: $atlasFile (no page)")
    }

    fun findRegion(name: String): Region? = regions.firstOrNull { it.name == name }
}

/** What a skeleton .json holds that the stand-in keeps: bone, slot and skin names and each animation's duration. */
open class SkeletonData internal constructor(
    val bones: List<String>, val slots: List<String>, val skins: List<String>, val animations: List<Animation>
) {
    class Animation(val name: String, val duration: Float)

    fun findAnimation(name: String): Animation? = animations.firstOrNull { it.name == name }

    companion object {
        /** Reads [skeletonFile] (Spine JSON); every region or mesh attachment must have its region in [atlas]. */
        @JvmStatic
        fun readJson(atlas: TextureAtlas, skeletonFile: File): SkeletonData {
            if (!skeletonFile.isFile) throw RuntimeException("Skeleton file not found: $skeletonFile")
            val root = try { JSONObject(skeletonFile.readText()) } catch (e: Exception) {
                throw RuntimeException("Error reading skeleton file: $skeletonFile", e)
            }
            val bones = names(root.optJSONArray("bones"))
            val slots = names(root.optJSONArray("slots"))
            val skins = ArrayList<String>()
            when (val s = root.opt("skins")) {
                is JSONArray -> for (i in 0 until s.length()) s.getJSONObject(i).let { skins.add(it.getString("name")); checkSkin(atlas, it.optJSONObject("attachments")) }
                is JSONObject -> for (k in s.keys()) { skins.add(k); checkSkin(atlas, s.getJSONObject(k)) }
            }
            val animations = ArrayList<Animation>()
            root.optJSONObject("animations")?.let { anims -> for (k in anims.keys()) animations.add(Animation(k, lastTime(anims.get(k)))) }
            return SkeletonData(bones, slots, skins, animations)
        }

        private fun names(arr: JSONArray?): List<String> =
            if (arr == null) emptyList() else (0 until arr.length()).map { arr.getJSONObject(it).getString("name") }

        private fun checkSkin(atlas: TextureAtlas, slots: JSONObject?) {
            if (slots == null) return
            for (slot in slots.keys()) {
                val atts = slots.getJSONObject(slot)
                for (name in atts.keys()) {
                    val a = atts.getJSONObject(name)
                    val type = a.optString("type", "region")
                    if (type !in listOf("region", "mesh", "linkedmesh") || a.has("sequence")) continue
                    val path = a.optString("path", a.optString("name", name))
                    if (atlas.findRegion(path) == null) throw RuntimeException("Region not found in atlas: $path ($type attachment: $name)")
                }
            }
        }

        // An animation lasts until its last keyed "time" (keys at 0 may omit it).
        private fun lastTime(v: Any?): Float = when (v) {
            is JSONObject -> v.keys().asSequence().map { if (it == "time") v.optDouble(it, 0.0).toFloat() else lastTime(v.get(it)) }.maxOrNull() ?: 0f
            is JSONArray -> (0 until v.length()).map { lastTime(v.get(it)) }.maxOrNull() ?: 0f
            else -> 0f
        }
    }
}
