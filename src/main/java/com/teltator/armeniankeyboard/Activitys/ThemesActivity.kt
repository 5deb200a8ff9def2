/*
 * Lists keyboard background themes, lets the user highlight one, and on the Done menu action saves
 * that theme's background name and index through SessionManager before closing. images and
 * bgImages are parallel arrays: each index pairs a preview drawable with the name that is saved
 * for it, and the stored position indexes both. The companion selectedPosition carries the
 * highlight from the click listener to onOptionsItemSelected. The isSelected flags on the Theme
 * objects hold the highlight, and notifyDataSetChanged redraws the list after they change.
 * onCreate also sets up the shared ImageLoader and writes the stored row's background name back to
 * the session.
 */
package com.teltator.armeniankeyboard.Activitys

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.assist.QueueProcessingType
import com.teltator.armeniankeyboard.Adapter.MyAdapter
import com.teltator.armeniankeyboard.Pojo.Theme
import com.teltator.armeniankeyboard.R
import com.teltator.armeniankeyboard.Utils.SessionManager

class ThemesActivity : AppCompatActivity() {
    /**
     * One Theme per index of images, in the same order; after a tap or Done exactly one has
     * isSelected set.
     */
    private lateinit var themesList: ArrayList<Theme>
    private lateinit var myAdapter: MyAdapter
    private lateinit var sessionManager: SessionManager
    private lateinit var mContext: Context
    /**
     * The row last touched by a tap or by Done.
     */
    internal lateinit var theme: Theme
    /**
     * Must be as long as bgImages: the loop reads bgImages[i] for every index here. Both arrays
     * hold 23 entries.
     */
    internal lateinit var images: Array<Int>
    /**
     * Names saved as the keyboard background, not resource ids; entry i belongs to the drawable at
     * images[i].
     */
    internal lateinit var bgImages: Array<String>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_themes)
        title = "Themes"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Configures the process-wide ImageLoader singleton before the list is built.
        initImageLoader(applicationContext)

        sessionManager = SessionManager(this)

        mContext = this

        images = arrayOf(
            R.drawable.keyboard_black,
            R.drawable.keyboard_white,
            R.drawable.keyboard_wild_watermelon,
            R.drawable.keyboard_west_side,
            R.drawable.keyboard_purple_heart,
            R.drawable.keyboard_malachite_font,
            R.drawable.keyboard_malachite,
            R.drawable.keyboard_lipstick,
            R.drawable.keyboard_coral_red,
            R.drawable.keyboard_back_westside,
            R.drawable.keyboard_caribbean_green,
            R.drawable.keyboard_1,
            R.drawable.keyboard_2,
            R.drawable.keyboard_3,
            R.drawable.keyboard_4,
            R.drawable.keyboard_5,
            R.drawable.keyboard_6,
            R.drawable.keyboard_7,
            R.drawable.keyboard_8,
            R.drawable.keyboard_9,
            R.drawable.keyboard_10,
            R.drawable.keyboard_11,
            R.drawable.keyboard_12
        )

        bgImages = arrayOf(
            "black", "white", "wild_watermelon", "west_side", "purple_heart", "malachite_font",
            "malachite", "lipstick", "coral_red", "back_westside", "caribbean_green", "keyboard_bg1", "keyboard_bg2","keyboard_bg3","keyboard_bg4","keyboard_bg5","keyboard_bg6","keyboard_bg7","keyboard_bg8",
            "keyboard_bg9","keyboard_bg10","keyboard_bg11","keyboard_bg12")


        sessionManager = SessionManager(this)

        val listView: ListView = findViewById(R.id.list)
        // Done without a tap applies the stored theme, the one highlighted below.
        selectedPosition = sessionManager.getPosition()
        themesList = ArrayList()
        for(i in images.indices){
            val theme = Theme()
            theme.imageId = images[i]
            theme.bgImageId = bgImages[i]
            // The stored row starts highlighted and its name is saved again; a stored value
            // outside 0..22 highlights no row.
            if (i == sessionManager.getPosition()){
                theme.isSelected = true
                sessionManager.setKeyboardBackground(bgImages[i])
            } else
                theme.isSelected = false
            themesList.add(theme)

        }

        myAdapter = MyAdapter(themesList, mContext)
        listView.adapter = myAdapter

        // A tap updates only the in-memory flags and selectedPosition; SessionManager is
        // untouched.
        listView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // Tapping only moves the highlight. Nothing is saved until Done, which reads this
                // value.
                selectedPosition = position

                theme = themesList[position]
                theme.isSelected = true
                // Clears every other row, so tapping row 3 after row 0 leaves only row 3 set.
                for (j in themesList.indices) {
                    if (j != position) {
                        themesList[j].isSelected = false
                    }
                }
                Log.d("ArmenianStatus", "$position    Potion")
                // Redraws the rows so the moved highlight shows.
                myAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        // The inflated menu supplies the action_done item handled below.
        inflater.inflate(R.menu.theme, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.action_done) {
            Toast.makeText(this, "Apply", Toast.LENGTH_SHORT).show()
            // Uses the last tapped position, or the stored one if no row was tapped.
            theme = themesList[selectedPosition]
            theme.isSelected = true
            for (pos in themesList.indices){
                if (pos != selectedPosition){
                    themesList[pos].isSelected = false
                }
            }
            // Saves the name from bgImages and the index together, so the next onCreate highlights
            // the same row.
            sessionManager.setKeyboardBackground(theme.bgImageId)
            sessionManager.setPosition(selectedPosition)
            Log.d("nora", "$selectedPosition    Potion")
            myAdapter.notifyDataSetChanged()
            // Leaves the screen once the choice is stored.
            onBackPressed()
            return true
        }

        // Any other item goes to the default handling.
        return super.onOptionsItemSelected(item)
    }

    companion object {

        // Position of the theme last picked in the list
        var selectedPosition = 0

        /**
         * Lowers loader thread priority, keeps one cached size per image in memory, names disk
         * cache files by MD5, and serves the newest request first (LIFO).
         */
        fun initImageLoader(context: Context) {
            // This configuration tuning is custom. You can tune every option, you may tune some of them,
            // or you can create default configuration by
            //  ImageLoaderConfiguration.createDefault(this);
            // method.
            val config =
                ImageLoaderConfiguration.Builder(context).threadPriority(Thread.NORM_PRIORITY - 2)
                    .denyCacheImageMultipleSizesInMemory().discCacheFileNameGenerator(Md5FileNameGenerator())
                    .tasksProcessingOrder(QueueProcessingType.LIFO).build()
            // Initialize ImageLoader with configuration.
            ImageLoader.getInstance().init(config)
        }
    }

    /**
     * Only delegates to the default Back handling.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
    }

}
