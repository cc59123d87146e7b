/*
 * Shows one urban object as a detail card: bind stores the object and its callbacks, then fills
 * the attachment slider, follow and like indicators, map placemark, comment heading, category row
 * and the labelled info rows. The click listeners are set once in init but read the object and
 * callbacks that bind stores, so bind must run before any click. The slider position is read from
 * RAMStorage under a shared key, both when the slider is built and on each
 * attachmentPositionChanged call.
 */
package info.raldevex.ko.presentation.urban_objects.detail

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.runtime.image.ImageProvider
import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.urban_plans.UrbanObject
import info.raldevex.ko.databinding.UrbanObjectInfoViewBinding
import info.raldevex.ko.presentation.common.dpToPx
import info.raldevex.ko.presentation.common.imageSlider.AttachmentsViewPagerAdapter
import info.raldevex.ko.presentation.common.imageSlider.ViewPagerAttacher
import info.raldevex.ko.presentation.main.PictureClickListener
import soft.eac.appmvptemplate.common.RAMStorage
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class UrbanObjectInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ABaseView<UrbanObjectInfoViewBinding>(UrbanObjectInfoViewBinding::class.java, context, attrs, defStyle) {

    /**
     * Set only by bind; reading it before then, as the init click listeners would on an early
     * click, throws UninitializedPropertyAccessException.
     */
    lateinit var urbanObject: UrbanObject

    private lateinit var mapMarker: ImageProvider

    private var onShareClicked: ((UrbanObject) -> Unit)? = null
    var pictureClickListener: PictureClickListener? = null
    /**
     * Defaults to a no-op, so a click with no handler given to bind does nothing.
     */
    private var onFollow: (UrbanObject, Boolean) -> Unit = { _, _ -> }
    private var onLike: (UrbanObject, Boolean) -> Unit = { _, _ -> }


    /**
     * Each call replaces every stored callback, including with the defaults for arguments left
     * out, so callbacks from an earlier bind are not kept.
     */
    fun bind(
        urbanObject: UrbanObject,
        onShareClicked: ((UrbanObject) -> Unit)? = null,
        onFollow: (UrbanObject, Boolean) -> Unit = { _, _ -> },
        onLike: (UrbanObject, Boolean) -> Unit = { _, _ -> },
        pictureClickListener: PictureClickListener? = null
    ) {
        this.urbanObject = urbanObject
        this.onShareClicked = onShareClicked
        this.onFollow = onFollow
        this.onLike = onLike
        this.pictureClickListener = pictureClickListener

        initAttachmentSlider()
        showFollowState()
        showLikeState()

        // Starts the map view on every bind.
        binding.customMapView.onStart()

        mapMarker = ImageProvider.fromResource(context, R.drawable.ic_map_marker)

        // Without a geoposition no placemark is added and the map is not moved.
        urbanObject.geoposition?.let { geoposition ->
            binding.cvMapContainer.visibility = View.VISIBLE

            binding.cvMapContainer.visibility = View.VISIBLE

            val point = Point(geoposition.lat, geoposition.lng)
            binding.customMapView.map.mapObjects.addPlacemark(point, mapMarker)
            // Centres the camera on the placemark at zoom 15 with no azimuth or tilt.
            binding.customMapView.map.move(CameraPosition(point, 15f, 0f, 0f))
        }
        // A null comment list counts as zero comments.
        setCommentCount(urbanObject.commentable, urbanObject.comments?.size ?: 0)
        binding.tvTitle.text = urbanObject.title
        binding.tvInfoName.setInfoText(urbanObject.title)
        binding.tvInfoAddress.setInfoText(urbanObject.geoposition?.geo)
        binding.tvInfoCadastralNumber.setInfoText(urbanObject.cadNum)
        binding.tvInfoBuildPhase.setInfoText(urbanObject.phase)
        binding.tvInfoStatus.setInfoText(urbanObject.status)
        binding.tvInfoCustomer.setInfoText(urbanObject.customer)
        binding.tvInfoFinancing.setInfoText(urbanObject.financing)
        binding.tvInfoFinancingOther.setInfoText(urbanObject.otherFinancing)
        binding.tvInfoContractor.setInfoText(urbanObject.contractor)

        urbanObject.type?.let { category ->
            binding.llCategoryTitleContainer.visibility = View.VISIBLE
            binding.tvCategoryTitle.text = category.title
            Glide.with(this).load(category.icon).apply(RequestOptions().circleCrop()).placeholder(R.drawable.zhil_fond)
                .into(binding.ivCategoryIcon)
        }
        // Without a start date the row gets an empty string, which makes setInfoText hide it.
        urbanObject.started?.let {
            binding.tvInfoDateStart.setInfoText(DateFormat.format("dd MMM yyyy", it) as String)
        } ?: run {
            binding.tvInfoDateStart.setInfoText("")
        }

        urbanObject.finished?.let {
            // Uses the full month name for the headline, while the info row uses the abbreviated
            // one.
            binding.tvDateEnd.text = "Окончание: ${DateFormat.format("dd MMMM yyyy", it)}" + " года"
            binding.tvInfoDateEnd.setInfoText(DateFormat.format("dd MMM yyyy", it) as String)
        } ?: run {
            binding.tvInfoDateEnd.setInfoText("")
        }
        binding.tvDateEnd.visible(urbanObject.finished != null)
    }

    /**
     * A positive count always shows the plain heading, whatever isCommentable is; with zero
     * comments the commentable flag picks the invitation or an empty title.
     */
    fun setCommentCount(isCommentable: Boolean, count: Int) {
        (binding.llRoot.layoutParams as ViewGroup.MarginLayoutParams?)?.apply {
            bottomMargin = (-8).dpToPx()
        } ?: return
        if (isCommentable && count == 0) {
            binding.tvCommentsTitle.text = "Комментариев нет. Будьте первыми!"
        } else if (!isCommentable && count == 0) {
            binding.tvCommentsTitle.text = ""
        } else {
            binding.tvCommentsTitle.text = "Комментарии"
        }
    }

    private val binding
        get(): UrbanObjectInfoViewBinding = viewBinding

    init {
        binding.fvFavorites.setOnClickListener {
            // Sends the opposite of the current active state; the view does not toggle itself, so
            // the new state shows only after the object is rebound or showFollowState runs.
            onFollow(urbanObject, binding.fvFavorites.isActive.not())
        }
        binding.lvLike.setOnClickListener {
            // Like sends true and dislike sends false through the same callback.
            onLike(urbanObject, true)
        }
        binding.lvDislike.setOnClickListener {
            onLike(urbanObject, false)
        }
        binding.ivShare.setOnClickListener {
            onShareClicked?.invoke(urbanObject)
        }
    }

    fun initAttachmentSlider() {
        binding.cvImagesContainer.visible(urbanObject.attachments?.size != 0)
        // Each attachment gives its preview, else its original, else an empty string, and empty or
        // blank ones are dropped, so an attachment with neither URL gets no page.
        binding.vpViewPager.adapter = AttachmentsViewPagerAdapter(
            context, urbanObject.attachments()
                .map { it.preview ?: it.original ?: "" }
                .filter { it.isNotBlank() }
        ).apply {
            item = urbanObject
            this.pictureClickListener = this@UrbanObjectInfoView.pictureClickListener
        }
        (RAMStorage.get("CURRENT_ATTACHMENT_POS") as? Int?)?.let { position ->
            binding.vpViewPager.currentItem = position
        }
        // Runs after the adapter and start position are set, so the indicator attaches to the
        // filled pager.
        binding.indicator.attachToPager(binding.vpViewPager, ViewPagerAttacher())
    }

   /**
    * Moves the pager to the position last stored under the shared key.
    */
   fun attachmentPositionChanged(){
        (RAMStorage.get("CURRENT_ATTACHMENT_POS") as? Int?)?.let { position ->
            binding.vpViewPager.currentItem = position
        }
    }

    fun showFollowState() {
        // A null follow status leaves the button in its previous state.
        urbanObject.followStatus?.let {
            binding.fvFavorites.isActive = it
        }
    }

    fun showLikeState() {
        val likes = urbanObject.getLikes()
        binding.lvLike.isActive = likes.hasLike()
        binding.lvLike.likeCounter = likes.up

        binding.lvDislike.isActive = likes.hasDislike()
        binding.lvDislike.likeCounter = likes.down
    }
}
