/*
 * Hands out tracking UUIDs from a shared static list, where each entry is a UUID plus a used flag.
 * initUuids fills the list, getTrackingUuid looks up an entry by index and marks it used,
 * getTrackingUsedUuids collects the marked entries, and resetAllUuids clears every flag. All
 * callers share the same list and flags, so initUuids has to run before any lookup can return a
 * value.
 */
package de.cyvevia.framework.utils;

import java.util.ArrayList;

public class RichMediaPlayerHelper {

    /**
     * Stays empty until initUuids runs, and each entry keeps its used flag until resetAllUuids
     * clears it.
     */
    private static ArrayList<PlayerUuidModelVideo> trackingUuids = new ArrayList<>();


    /**
     * Returns null unless selectedTime is greater than 0 and less than the list size. A call that
     * returns a value also marks that entry used, so the entry then shows up in
     * getTrackingUsedUuids.
     */
    public static String getTrackingUuid(int selectedTime) {
        String uuid = null;
        PlayerUuidModelVideo playerUuidModel;

        if (selectedTime > 0 && selectedTime < trackingUuids.size()) {
            playerUuidModel = trackingUuids.get(selectedTime);
            playerUuidModel.setUsed(true);
            uuid = playerUuidModel.getUuid();
        }
        return uuid;
    }

    /**
     * Builds a new list holding the same entry objects, kept in index order, so setting a flag on
     * a returned entry changes the shared list too.
     */
    public static ArrayList<PlayerUuidModelVideo> getTrackingUsedUuids() {
        ArrayList<PlayerUuidModelVideo> trackingUsedUuids = new ArrayList<>();
        for (PlayerUuidModelVideo playerUuidModel : trackingUuids) {
            if (playerUuidModel.isUsed) {
                trackingUsedUuids.add(playerUuidModel);
            }
        }
        return trackingUsedUuids;
    }

    /**
     * Only clears the flags and keeps the entries, so the UUIDs can be handed out again without
     * calling initUuids.
     */
    public static void resetAllUuids() {
        for (PlayerUuidModelVideo playerUuidModel : trackingUuids) {
            playerUuidModel.setUsed(false);
        }
    }

    /**
     * Appends 18 entries, all starting as unused, and never clears the list first, so each further
     * call adds another 18 behind the existing ones.
     */
    public static void initUuids() {
        trackingUuids.add(new PlayerUuidModelVideo("0cad673b-bb78-4718-8207-0e1abbe3a734", false));
        trackingUuids.add(new PlayerUuidModelVideo("a6504127-4589-473a-9b28-5255eaea7591", false));
        trackingUuids.add(new PlayerUuidModelVideo("cc36a583-58f4-4fbc-9b9b-a487b38ec573", false));
        trackingUuids.add(new PlayerUuidModelVideo("547e3346-8f0d-49b1-befe-11cbf47b6962", false));
        trackingUuids.add(new PlayerUuidModelVideo("9facf663-0a85-45a5-8b88-26ff9cb7ef5f", false));
        trackingUuids.add(new PlayerUuidModelVideo("3f4f3255-ce7e-46e9-93c1-67acf5c89e85", false));
        trackingUuids.add(new PlayerUuidModelVideo("5274ea08-f6f4-4968-9b2b-aee908fa6358", false));
        trackingUuids.add(new PlayerUuidModelVideo("cf0544a4-f587-4421-8b90-3636d676239d", false));
        trackingUuids.add(new PlayerUuidModelVideo("40110596-9ac6-489a-bced-f567a0e29d38", false));
        trackingUuids.add(new PlayerUuidModelVideo("af2c9961-4422-42c0-9bdd-13f9c5ead60a", false));
        trackingUuids.add(new PlayerUuidModelVideo("b8be1cda-e666-453c-bccc-39e7b0d1de44", false));
        trackingUuids.add(new PlayerUuidModelVideo("555fb0cb-df45-4cbb-83a5-4babc64fdd82", false));
        trackingUuids.add(new PlayerUuidModelVideo("73205985-09f5-4306-b30c-ea86be28d4c3", false));
        trackingUuids.add(new PlayerUuidModelVideo("e2ca4625-9602-41e7-a6a7-b9b9716fb004", false));
        trackingUuids.add(new PlayerUuidModelVideo("34fb0652-ce17-4f97-bf8d-e4de882389f6", false));
        trackingUuids.add(new PlayerUuidModelVideo("c033afdb-e194-49a0-ae18-d02d0558c760", false));
        trackingUuids.add(new PlayerUuidModelVideo("3e1f3944-ed69-45b2-b21b-c8929fed313c", false));
        trackingUuids.add(new PlayerUuidModelVideo("6e2a5014-9dd4-4c52-a974-b4825b361138", false));
    }




}
