/*
 * Shows one ViewPager page per image URL in attachments: each page inflates the item layout, is
 * added to the container, loads its URL into the ImageView with Glide, and is removed again in
 * destroyItem. A click on a page passes that page's index to onSelected. If item holds an
 * UrbanObject or Event, the click also passes that object's converted attachment list and the
 * index to pictureClickListener. The callbacks and item are read only when a click happens, so
 * callers can set them after the adapter is built.
 */
package info.raldevex.ko.presentation.common.imageSlider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide

import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.directLine.toAttachments
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.proposals.toAttachments
import info.raldevex.ko.data.model.rest.urban_plans.UrbanObject
import info.raldevex.ko.presentation.main.PictureClickListener

import soft.eac.appmvptemplate.tools.setThrottlingClick

class AttachmentsViewPagerAdapter(
    var context: Context,
    var attachments: List<String>
) : PagerAdapter() {
    var onSelected: ((Int) -> Unit)? = null
    var pictureClickListener: PictureClickListener? = null
    var item: Any? = null
    var position: Int = 0
    var mLayoutInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return attachments.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object` as ImageView // Проверяет возвращает ли objectForPosition состояние представления.

    }

    /**
     * The inflated root view is both added to the container and returned, so it is the object that
     * destroyItem later removes.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any { // В этом методе мы возвращаем созданное представление(View) для перелистывания

        val view = mLayoutInflater.inflate(R.layout.item, container, false)

        container.addView(view) // Добавим представление в группу представлений.

        val imgView: ImageView = view.findViewById(R.id.imageView)
        // The field keeps the index of the most recently created page; ViewPager also creates
        // neighbouring pages ahead of time, so this need not be the page on screen.
        this.position = position
        Glide.with(context).load(attachments[position]).into(imgView)

        // The lambda captures the parameter position rather than the field, so each page reports
        // its own index even after other pages are created.
        imgView.setThrottlingClick {
            onSelected?.invoke(position)
            // Both type checks run, and neither matches other item types, so for those the click
            // only reaches onSelected.
            item?.let { any ->
                if (any is UrbanObject) {
                    pictureClickListener?.onClickShowPicture(any.attachments.toAttachments(), position)
                }
                if (any is Event) {
                    pictureClickListener?.onClickShowPicture(any.getImages().toAttachments(), position)
                }
            }
        }

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) { // Удаляет представление (View) из ViewPager
        container.removeView(`object` as View)
    }

    companion object {
        const val CURRENT_ATTACHMENT_POS = "CURRENT_ATTACHMENT_POS"
    }
}
