package com.cyreto.compass.carbuy.event;

/**
 * EventBus message asking subscribers to refresh something; the flag says what.
 * 261 go to the auction tab, 262 avatar changed, 263 follow changed, 264 order rated,
 * 265 car lists changed, 272 city selected, 273 area name selected, 274 refresh home,
 * 275 brand selected, 276 area id selected, 277 close the release screen, 278 refresh auctions,
 * 279 refresh mine, 1536 a filter popup was dismissed (sticky).
 * The selected values themselves travel through DataManager's temporary data.
 */
public class EventRefresh<T> {

    /**
     * The flag is the only payload; subscribers branch on its value, so a new meaning needs an
     * unused number.
     */
    private int flag;

    public EventRefresh(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
