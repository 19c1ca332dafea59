/*
 * Lets the user write text, pick photos or one video, choose a reading price and see their place,
 * then publish through PostDynamicsPresenter. Picked media are turned into local file paths and
 * handed to the presenter for sizing, compression and upload. The results land in bean, which
 * post() sends as JSON. Prices and place arrive through the View methods, and a successful post
 * clears the text and starts a fresh bean.
 */
package com.ixtevo.post.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.allen.fragmentstack.FragmentIntent
import com.google.gson.Gson
import com.ixnetor.common.base.BaseFragment
import com.ixtevo.entity.moments.PostDynamicsBean
import com.ixtevo.entity.moments.ReadingPriceBean.DataList
import com.ixtevo.post.R
import com.ixtevo.post.contract.PostDynamicsContract
import com.ixtevo.post.model.PostDynamicsModel
import com.ixtevo.post.presenter.PostDynamicsPresenter
import java.io.File

/** Publish a moment: text, photos or a video, a reading price and the user's place. */
class PostDynamicsFragment : BaseFragment<ViewDataBinding, PostDynamicsModel, PostDynamicsPresenter>(), PostDynamicsContract.View {
    /**
     * Upload callbacks write through this property when they fire, so results from an upload still
     * running after a post go into whichever bean is current at that moment.
     */
    var bean = PostDynamicsBean()
    /**
     * Holds the price chosen last. While it is null, the post is sent with an empty priceId.
     */
    private var price: DataList? = null
    /**
     * Set in initView. text() and every View method need it, so none of them may run before
     * initView.
     */
    private lateinit var root: View

    override fun getLayoutId() = R.layout.fragment_post_dynamics

    override fun initView(root: View) {
        this.root = root
        text(R.id.btn_photo).setOnClickListener { pick("image/*", 1) }
        text(R.id.btn_video).setOnClickListener { pick("video/*", 2) }
        text(R.id.btn_post).setOnClickListener { post() }
        // Both requests start on every initView, and their answers come back through the View
        // methods below.
        presenter.getReadingPriceList(true)
        presenter.getUserPosition()
    }

    /**
     * Throws when the id is not in the layout, because the result is forced non-null.
     */
    private fun text(id: Int) = root.findViewById<TextView>(id)!!

    /** Request 1: photos, 2: a video. */
    private fun pick(type: String, code: Int) =
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType(type).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, code == 1), code)

    /** A provider's content is copied into the cache first. */
    private fun path(uri: Uri) = if (uri.scheme == "file") uri.path!! else File(activity.cacheDir, uri.lastPathSegment!!.substringAfterLast('/'))
        .also { f -> activity.contentResolver.openInputStream(uri)!!.use { i -> f.outputStream().use { i.copyTo(it) } } }.path

    /**
     * Handles both pickers. A multi-select result arrives as clipData and a single pick as
     * data.data; each uri is turned into a file path before use.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK || data == null) return
        val clip = data.clipData
        // Three picked photos give clip.itemCount 3 and three paths. One file without clip data
        // gives a list of one, and no uri gives an empty list.
        val paths = if (clip != null) (0 until clip.itemCount).map { path(clip.getItemAt(it).uri) } else listOfNotNull(data.data?.let(::path))
        if (requestCode == 2) {
            // Only the first picked video is used. Its size and urls fill bean.video when the
            // compression callback fires, and no loading is shown on this path.
            paths.firstOrNull()?.let { presenter.compressVideo(it, false) { size, url, thumb -> bean.video = PostDynamicsBean.Video(url, thumb, size) } }
            return
        }
        // With nothing picked, no loading is shown, so there is nothing to hide.
        if (paths.isEmpty()) return
        showLoading()
        for (p in paths) { // all registered before any compression reports back
            // inJustDecodeBounds reads only the image header, so outWidth and outHeight are filled
            // without loading pixels. A file that cannot be decoded leaves both at -1.
            val o = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(p, o)
            presenter.upLoadMap(p, o.outWidth, o.outHeight)
        }
        // hideLoading runs in each photo's callback, so the first photo to report back hides the
        // loading shown above.
        for (p in paths) presenter.compressLocalImage(p, false) { photos ->
            hideLoading()
            // A failed photo reports null and adds nothing. Results are appended in callback
            // order, so photos [A] followed by [B] give [A, B].
            if (photos != null) bean.photos = bean.photos.orEmpty() + photos
        }
    }

    /** An empty post goes out as empty content. */
    private fun post() {
        val b = bean
        b.text = text(R.id.et_content).text.toString()
        // A video wins over photos: type 2 with a video, 1 with photos but no video, and 0 for
        // text only.
        val type = if (b.video != null) 2 else if (b.photos != null) 1 else 0
        showLoading()
        // Type 0 with empty text sends an empty postContent, while any other case sends the whole
        // bean as JSON. The place is whatever tv_place currently shows.
        presenter.postDynamics(type, if (type == 0 && b.text == "") "" else Gson().toJson(b), price?.pid ?: "",
            text(R.id.tv_place).text.toString(), "", 0, 0)
    }

    override fun showPriceList(list: List<DataList>?) {
        val box = root.findViewById<LinearLayout>(R.id.ll_prices)!!
        box.removeAllViews()
        // Adds one tappable TextView per price, and a tap asks the presenter to set that price. A
        // null list leaves the box empty.
        list?.forEach { item -> box.addView(TextView(activity).apply { text = item.price; setOnClickListener { presenter.setMomentPrcie(item) } }) }
    }

    override fun setLocation(place: String?, located: Boolean) {
        text(R.id.tv_place).text = place
        // When located is false, the hint shows the unknown-place string. When it is true, the
        // hint is removed so only the text shows.
        text(R.id.tv_place).hint = if (located) null else getString(R.string.place_unknown)
    }

    override fun setCurrentPrice(priceItem: DataList?) {
        price = priceItem
        text(R.id.tv_price).text = priceItem?.price
    }

    /**
     * Clears the typed text and starts a new bean; the chosen price is kept.
     */
    override fun postSuccess() {
        text(R.id.et_content).text = ""
        clearBean()
    }

    override fun clearBean() { bean = PostDynamicsBean() }

    override fun startVipFragment() = startFragment(FragmentIntent(VipFragment::class.java))
}
