/*
 * Shows a map where the user picks an address by tapping the map, by typing into an autocomplete
 * field, or from the device's current position. When confirm is pressed, the chosen
 * AddressLocation goes back through IOnResult. onViewCreated wires the views and picks a starting
 * point: first the KEY_COORDS arguments, then a Coords parcel under KEY_LOCATION, then geocoding
 * of the current location. Each of these paths ends in setCurrentPosition, which stores the
 * address, fills the field and redraws the single marker. Typed text starts a 500 ms Timer task
 * that posts back to the main thread and runs an online search limited to searchGeometry, while
 * vsvNavigate's processing index works as a busy flag.
 */
package info.raldevex.ko.presentation.main.proposals.edit

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.yandex.mapkit.GeoObjectCollection
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.search.Response
import com.yandex.mapkit.search.SearchFactory
import com.yandex.mapkit.search.SearchManager
import com.yandex.mapkit.search.SearchManagerType
import com.yandex.mapkit.search.SearchOptions
import com.yandex.mapkit.search.Session
import com.yandex.mapkit.search.ToponymObjectMetadata
import com.yandex.runtime.Error
import com.yandex.runtime.image.ImageProvider
import info.raldevex.ko.R
import info.raldevex.ko.app.YandexMap
import info.raldevex.ko.databinding.FragmentMapBinding
import info.raldevex.ko.presentation.common.moxymvp.fragments.ABaseFragmentMvp
import info.raldevex.ko.presentation.images.CustomArrayAdapter
import info.raldevex.ko.utils.marginFromNavigationBar
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import soft.eac.appmvptemplate.common.ATextWatcher
import soft.eac.appmvptemplate.common.IOnRequestPermissionsResultProvider
import soft.eac.appmvptemplate.common.IPermissionAndResultProvider
import soft.eac.appmvptemplate.common.view.FragmentContainerActivity
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.services.Location
import soft.eac.appmvptemplate.services.location.AddressLocation
import soft.eac.appmvptemplate.services.location.LocationProvider

class MapFragment : ABaseFragmentMvp<FragmentMapBinding>(FragmentMapBinding::class.java) {

    companion object {
        /**
         * Child indexes of vsvNavigate: INDEX_PROCESSING is shown while a lookup runs, and
         * isWaitLocation reads it back as the busy state.
         */
        private const val INDEX_NAVIGATION = 0
        private const val INDEX_PROCESSING = 1

        /**
         * Argument keys: KEY_COORDS holds a "lat,lng" string built by coords(), KEY_LOCATION holds
         * a Coords parcel. onViewCreated checks KEY_COORDS first.
         */
        private const val KEY_COORDS = "KEY_COORDS"
        private const val KEY_LOCATION = "KEY_LOCATION"

        /**
         * Opens the fragment in a container activity with only a coordinate string, so no result
         * listener is set and confirming just closes the screen.
         */
        fun show(context: Context, lat: Double, lng: Double) {
            FragmentContainerActivity.show(
                context,
                MapFragment::class.java,
                hashMapOf(KEY_COORDS to coords(lat, lng))
            )
        }

        @JvmStatic
        @JvmOverloads
        fun create(onResultListener: IOnResult, location: Coords? = null) = MapFragment().also {
            it.onResultListener = onResultListener
            if (location != null) {
                it.arguments = Bundle().apply {
                    putParcelable(KEY_LOCATION, location)
                }
            }
        }

        /**
         * Formats coordinates as "lat,lng"; for example coords(55.3, 86.1) gives "55.3,86.1",
         * which onViewCreated later splits on the comma.
         */
        fun coords(lat: Double, lng: Double): String = "$lat,$lng"
    }


    /**
     * Set only when the host activity implements IPermissionAndResultProvider. While it is null,
     * the address field, clear icon, location button and confirm container stay hidden, and
     * getAddress does nothing.
     */
    private var locationProvider: LocationProvider? = null
    /**
     * Last chosen address. The confirm button reads it, and setCurrentPosition and the argument
     * path in showCurrentPosition write it.
     */
    private var address: AddressLocation? = null
    private var onResultListener: IOnResult? = null

    val binding: FragmentMapBinding
        get() = viewBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context: Context = context ?: return
        val activity: FragmentActivity = activity ?: return
        // Search has to be initialised with a context before locationSearchManager lazily asks
        // SearchFactory for its instance.
        SearchFactory.initialize(context)

        if (activity is IPermissionAndResultProvider) {
            locationProvider = LocationProvider(
                activity,
                activity as IOnRequestPermissionsResultProvider
            )
        }

        binding.etAddress.visible(locationProvider != null)
        binding.ivOnClear.visible(locationProvider != null)
        binding.fabCurrentLocation.visible(locationProvider != null)
        binding.flBtnConfirmContainer.visible(locationProvider != null)
        binding.mapView.map.addInputListener(inputListener)

        binding.fabCurrentLocation.setOnClickListener { showCurrentPosition() }
        binding.btnConfirm.setOnClickListener {
            // Sends the address only if one was chosen, then closes the screen in either case.
            address?.also { v ->
                onResultListener?.onResult(v)
            }
            activity.onBackPressed()
        }
        binding.etAddress.setAdapter(addressAdapter)
        // Choosing a suggestion cancels any pending search so a delayed task cannot replace the
        // choice, then applies it and moves the camera.
        binding.etAddress.setOnItemClickListener { _: AdapterView<*>?, _: View?, i1: Int, _: Long ->
            addressAdapter.getItem(i1)?.also { v ->
                cancelSearchTask()
                setCurrentPosition(v, true)
            }
        }

        binding.etAddress.setDropDownWidth(resources.displayMetrics.widthPixels)
        // Each text change toggles the clear icon. A search starts only for user edits: setAddress
        // raises isSystemSetAddress just before setText, and this watcher clears the flag after
        // every change.
        binding.etAddress.addTextChangedListener(ATextWatcher { text ->
            visible(binding.ivOnClear, state = text.isNotEmpty())
            if (!isSystemSetAddress.get()) {
                searchAddress(text)
            }
            isSystemSetAddress.set(false)
        })
        // Clearing goes through setAddress, so the empty text starts no search (searchAddress also
        // ignores empty queries). The field then takes focus and the keyboard opens.
        binding.ivOnClear.setOnClickListener { v: View? ->
            setAddress("")
            binding.etAddress.requestFocus()
            keyboard(v!!, true)
        }
        binding.rlAddress.setOnClickListener { binding.etAddress.performClick() }

        binding.ivOnBackPressed.setOnClickListener { activity.onBackPressed() }

        // Parts of KEY_COORDS that are missing or can't be parsed become 0.0; for example
        // "55.3,abc" gives latitude 55.3 and longitude 0.0. The return skips the current-location
        // lookup.
        arguments?.also { args ->
            val coords = args.getString(KEY_COORDS)?.split(",")?.map {
                it.toDoubleOrNull() ?: 0.0
            }
            if (coords != null) {
                setCurrentPosition(coords.firstOrNull() ?: 0.0, coords.lastOrNull() ?: 0.0, true)
                return
            }
        }
        showCurrentPosition(true)
    }

    override fun initEdgeToEdge(view: View) {
        super.initEdgeToEdge(view)
        binding.flBtnConfirmContainer.marginFromNavigationBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        context?.also {
            YandexMap.onStart(it)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        context?.also { YandexMap.onStart(it) }
        binding.mapView.onStart()
    }

    /**
     * Stops the map view before YandexMap, the reverse of the order used in onStart.
     */
    override fun onStop() {
        binding.mapView.onStop()
        YandexMap.onStop()
        super.onStop()
    }

    /**
     * Cancelling the timer discards any scheduled search task and ends the timer's thread.
     */
    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }

    private fun showCurrentPosition(useArguments: Boolean = false) {
        // Calls made while a lookup is already running are ignored.
        if (isWaitLocation()) return

        // Shared completion: leaves the busy state, then applies the address and moves the camera.
        val post = { v: AddressLocation? ->
            waitLocation(false)
            setCurrentPosition(v, true)
        }
        waitLocation(true)

        // A Coords parcel is used as is, without geocoding. Its geo string is split on commas into
        // country, locality, street and house; for example "A, B, C" gives country "A", locality
        // "B", street "C" and no house.
        if (useArguments) {
            arguments?.apply {
                val coords = getParcelable<Coords>(KEY_LOCATION)
                if (coords != null) {
                    val items = coords.geo.split(",")
                    val v = AddressLocation(
                        if (items.isNotEmpty()) items[0].trim() else null,
                        if (items.size > 1) items[1].trim() else null,
                        if (items.size > 2) items[2].trim() else null,
                        if (items.size > 3) items[3].trim() else null,
                        Location(coords.lat, coords.lng)
                    )
                    post.invoke(v)
                    address = v
                    return
                }
            }
        }
        // Geocodes the current position. Each listed error code shows a toast, and the address,
        // which may be null, is applied afterwards.
        getAddress(call = { address, error ->
            waitLocation(false)
            // -4: geocoding failed, -2: location service disabled, -1: permission missing
            when (error) {
                LocationProvider.CODE_ERROR -> toast("Ошибка при определении геокода")
                LocationProvider.CODE_DISABLED -> toast("Пожалуйста, включите определение геолокации")
                LocationProvider.CODE_CHECK_PERMISSIONS -> toast("Для использования карты необходимо разрешение на определение геолокации")
            }
            setCurrentPosition(address, true)
        })
    }

    /**
     * A null address changes nothing. Otherwise it becomes the current address, its forHuman(12)
     * text fills the field without starting a search, and the marker moves to its location.
     */
    private fun setCurrentPosition(
        address: AddressLocation?,
        isMove: Boolean = false
    ) {
        address?.also { v ->
            this.address = v
            setAddress(v.forHuman(12))
            setCurrentPosition(v.location.lat, v.location.lng, isMove)
        }
    }

    /**
     * Keeps a single marker: all map objects are cleared before the placemark is added. isMove
     * also centres the camera at zoom 18 with zero azimuth and tilt.
     */
    private fun setCurrentPosition(
        lat: Double,
        lng: Double,
        isMove: Boolean = false
    ) {
        if (isDetached) return
        val point = Point(lat, lng)
        binding.mapView.map.mapObjects.also { mapObjects ->
            mapObjects.clear()
            mapObjects.addPlacemark(point, mapMarker)
            if (isMove) {
                binding.mapView.map.move(CameraPosition(point, 18f, 0f, 0f))
            }
        }
    }

    /**
     * Long taps are only logged. A tap enters the busy state, reverse-geocodes the tapped point
     * and applies the result without moving the camera.
     */
    private val inputListener by lazy {
        object : InputListener {
            override fun onMapLongTap(map: Map, point: Point) {
                println("onMapLongTap => map: $map; point: $point")
            }

            override fun onMapTap(map: Map, point: Point) {
                println("onMapTap => map: $map; point: $point")

                waitLocation(true)
                getAddress({ address, error ->
                    waitLocation(false)
                    when (error) {
                        LocationProvider.CODE_ERROR -> toast("Ошибка при определении геокода")
                        LocationProvider.CODE_DISABLED -> toast("Пожалуйста, включите определение геолокации")
                        LocationProvider.CODE_CHECK_PERMISSIONS -> toast("Для использования карты необходимо разрешение на определение геолокации")
                    }
                    setCurrentPosition(address, false)
                }, Location(point.latitude, point.longitude))
            }
        }
    }


    /**
     * Created with the looper of the thread that builds the fragment. post uses it to run Timer
     * callbacks on the UI thread.
     */
    private val handler: Handler = Handler()

    /**
     * One Timer thread serves every debounced search. searchTask holds the pending task so that it
     * can be cancelled.
     */
    private val timer: Timer = Timer()
    private var searchTask: TimerTask? = null
    private val mapMarker: ImageProvider by lazy {
        ImageProvider.fromResource(
            context,
            R.drawable.ic_map_marker
        )
    }
    /**
     * Suggestions for the autocomplete field. Each non-empty search result replaces them.
     */
    internal val addressAdapter: CustomArrayAdapter<AddressLocation> by lazy {
        CustomArrayAdapter(
            context,
            R.layout.my_spinner_dropdown_item,
            R.id.textContainer,
            true
        )
    }

    private val locationSearchManager: SearchManager by lazy {
        SearchFactory.getInstance().createSearchManager(SearchManagerType.ONLINE)
    }
    private val searchOptions = SearchOptions()

    // Area the address search is limited to
    private val searchGeometry: Geometry by lazy {
        // The first point is repeated at the end so the outline is closed.
        Geometry.fromPolyline(
            Polyline(
                listOf(
                    Point(55.518154, 85.784976),
                    Point(55.462014, 86.280734),
                    Point(55.197394, 86.409823),
                    Point(55.222523, 85.660006),
                    Point(55.518154, 85.784976),
                )
            )
        )
    }

    // Set while the address text is changed by code, so the change does not start a search
    private val isSystemSetAddress = AtomicBoolean()

    /**
     * Writes text set by code, and the flag makes the text watcher skip the search. The cursor
     * keeps its old position clamped to the new length; for example, a cursor at 10 with a
     * 4-character text lands at 4. The address bar fades in over 300 ms the first time it becomes
     * visible.
     */
    internal fun setAddress(v: String) {
        isSystemSetAddress.set(true)
        val selectionStart = binding.etAddress.selectionStart
        binding.etAddress.setText(v)
        binding.etAddress.setSelection(if (v.length < selectionStart) v.length else selectionStart)
        if (binding.rlAddress.visibility != View.VISIBLE) {
            binding.rlAddress.alpha = 0F
            binding.rlAddress.visibility = View.VISIBLE
            binding.rlAddress.animate().setDuration(300).alpha(1F)
        }
    }

    /**
     * Geocodes the given point, or the current position when location is null. Without a
     * locationProvider, call is not invoked.
     */
    fun getAddress(call: (AddressLocation?, errorCode: Int) -> Unit, location: Location? = null) {
        locationProvider?.let {
            if (location == null) it.getGeoCoding(call)
            else it.getGeoCoding(call, location)
        }
    }

    /**
     * Busy switch: shows the processing view, disables confirm and tints its background pale, or
     * restores the navigation view and clears the tint. Nothing happens once the fragment has no
     * context.
     */
    internal fun waitLocation(v: Boolean) {
        val context: Context = context ?: return

        binding.vsvNavigate.showViewIndex = if (v) INDEX_PROCESSING else INDEX_NAVIGATION
        binding.btnConfirm.isEnabled = !v
        binding.flBgBtn.backgroundTintList = if (v) {
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.text_color_white_pale
                )
            )
        } else {
            null
        }
    }

    private fun isWaitLocation(): Boolean = binding.vsvNavigate.showViewIndex == INDEX_PROCESSING


    /**
     * Debounces typing: empty queries are ignored, and any pending search is cancelled first, so
     * only the last text within 500 ms runs. Nothing is scheduled while busy. The task runs on the
     * Timer thread, so its body is posted to the handler before it touches views or submits the
     * search.
     */
    private fun searchAddress(query: String) {
        if (query.isEmpty()) return
        cancelSearchTask()
        if (isWaitLocation()) return

        this.searchTask = object : TimerTask() {
            override fun run() {
                post {
                    waitLocation(true)
                    locationSearchManager.submit(
                        query.trim(),
                        searchGeometry,
                        searchOptions,
                        object : Session.SearchListener {
                            override fun onSearchError(error: Error) {
                                waitLocation(false)
                                toast(R.string.error_yandex_location_query)
                            }

                            // Suggestions replace the adapter only when something was found.
                            // setAddress then rewrites the field with its own text without
                            // starting a search.
                            override fun onSearchResponse(response: Response) {
                                waitLocation(false)

                                val addresses = toAddressList(response)
                                for (address in addresses) {
                                    println(address)
                                }

                                if (addresses.isNotEmpty()) {
                                    addressAdapter.set(addresses)
                                    setAddress(binding.etAddress.text.toString())
                                }
                            }
                        })
                }
            }
        }.also {
            timer.schedule(it, 500)
        }
    }


    /**
     * Clears the field before cancelling. TimerTask.cancel does not stop a task whose run has
     * already started.
     */
    private fun cancelSearchTask() {
        searchTask?.also {
            this.searchTask = null
            it.cancel()
        }
    }

    private fun post(block: () -> Unit) {
        handler.post { block.invoke() }
    }

    /**
     * Keeps only the children that toAddress can convert, in response order. An empty collection
     * gives an empty list.
     */
    internal fun toAddressList(response: Response): MutableList<AddressLocation> {
        val addresses: MutableList<AddressLocation> = mutableListOf()
        if (response.collection.children.isEmpty()) return addresses

        for (item in response.collection.children) {
            toAddress(item)?.also {
                addresses.add(it)
            }
        }
        return addresses
    }

    /**
     * Returns null unless the object has a point geometry and toponym address components. Each
     * component is classified by its first kind. DISTRICT fills the street only when no street was
     * set before, and a later STREET overrides it; for example, DISTRICT d then STREET s gives
     * street s.
     */
    private fun toAddress(item: GeoObjectCollection.Item): AddressLocation? {
        val obj = item.obj ?: return null
        val point = obj.geometry.firstOrNull()?.point ?: return null
        val address = obj.metadataContainer
            .getItem(ToponymObjectMetadata::class.java)
            ?.address ?: return null
        if (address.components.isEmpty()) return null

        println("toAddress")

        var countryName: String? = null
        var localityName: String? = null
        var streetName: String? = null
        var houseName: String? = null
        for (component in address.components) {
            println("${component.kinds[0].name}: ${component.name}")
            when (component.kinds[0].name) {
                "COUNTRY" -> countryName = component.name
                "LOCALITY" -> localityName = component.name
                "DISTRICT" -> if (streetName == null) {
                    streetName = component.name
                }
                "STREET" -> streetName = component.name
                "HOUSE" -> houseName = component.name
            }
        }
        return AddressLocation(
            countryName,
            localityName,
            streetName,
            houseName,
            Location(point.latitude, point.longitude)
        )
    }


    /**
     * Callback used by the confirm button, which calls only onResult.
     */
    interface IOnResult {
        val addressLocation: AddressLocation

        fun onResult(address: AddressLocation)
    }

    /**
     * Target point passed under KEY_LOCATION. geo holds the comma-separated address parts that
     * showCurrentPosition reads.
     */
    data class Coords(
        val lat: Double,
        val lng: Double,
        val geo: String
    ) : Parcelable {

        override fun describeContents(): Int = 0
        /**
         * The write order lat, lng, geo must match the read order in createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeDouble(lat)
            dest.writeDouble(lng)
            dest.writeString(geo)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Coords> = object : Parcelable.Creator<Coords> {
                // geo is read with a non-null assertion, so the parcel has to contain a string
                // there.
                override fun createFromParcel(source: Parcel): Coords = Coords(
                    source.readDouble(),
                    source.readDouble(),
                    source.readString()!!
                )

                override fun newArray(size: Int): Array<Coords?> = arrayOfNulls(size)
            }
        }
    }
}
