package charts

import shelf.MusicShelfData

/** A country whose charts the charts page can show: its key, its name, the params that ask for it. */
interface IBusinessMusicCountryOption {
    val key: String
    val title: String
    val params: String
    val isSelected: Boolean
}

/** The charts of a country: the countries to choose from and the chart shelves. */
class MusicChartsData(val countryOptions: List<IBusinessMusicCountryOption>, val shelves: List<MusicShelfData>)
