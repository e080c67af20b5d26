/*
 * Holds one analytics action as a record of a type code string, major and minor resource strings,
 * a minor type, a rank, a team id, an in-venue flag and up to three timestamps. The nested
 * ActionType enum turns each kind of action into the code string stored as the major type.
 * Construction stamps the request time and takes a snapshot of whether the user is in a venue.
 * setLoaded or setErrorType later stamps the response time, and setInvisible stamps the invisible
 * time. The sequence number is assigned afterwards through setSequenceNum, and the getters expose
 * the stored values.
 */
package com.belravel.common.android.analytics;

import com.belravel.common.android.location.GeoFencedVenueActivity;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Encapsulates an analytics action to be logged.
 *
 */
public class AnalyticsAction
{

	/**
	 * Kinds of analytics action; toString, not name(), gives the code that ends up in a record.
	 */
	public static enum ActionType
	{
		//Analytics tag types.
		PAGE_VIEW,
		PAGE_LOAD,
		EVENT,
		REQUEST,
		ERROR,

        INLINE_IMP,
		DFP_INLINE_IMP,
        INLINE_CLICK,
        AD_SPO_MED_IMP,
        AD_BAN_IMP,
        AD_BAN_CLICK,
        AD_SPO_BAR_IMP,
        AD_PREROLL_CLICK,
        AD_PREROLL_IMP,
        AD_PREROLL_25,
        AD_PREROLL_50,
        AD_PREROLL_75,
        AD_PREROLL_100,
        AD_PREROLL_SKIP,
        AD_PREROLL_ABORT,
        VOD_BEGIN,
        VOD_25,
        VOD_50,
        VOD_75,
        VOD_100,
		CARD_IMP,
        CARD_CLICK,
		CARD_VIEW_IMP,
		CARD_VIEW_CLICK,
		CARD_BUTTON_CLICK,
		CARD_ICON_IMP,
		CARD_ICON_CLICK,
		MEDIA_IMP,
		MEDIA_CLICK,
		PUSH_RECEIVE,
		PUSH_VIEW,
		PUSH_CLICK,
		PUSH_OPENED_APP,
		
        AD_FULL_PAGE_IMP,
        AD_FULL_PAGE_CLICK,
        AD_PHOTO_SLIDESHOW_IMP,
        AD_PHOTO_SLIDESHOW_CLICK,
        AD_PHOTO_GALLERY_IMP,
        AD_PHOTO_GALLERY_CLICK,
        AD_GAME_SPONSOR_IMP,
        AD_PARALLAX_IMP,
        AD_PARALLAX_CLICK,
        AD_WATERMARK_IMP,

        BEACON_OPT_IN,
        BEACON_OPT_OUT,
        BEACON_PLACE_ENTER,
        BEACON_PLACE_EXIT,
        GEOFENCE_ENTER,
        GEOFENCE_EXIT,
        BEACON_COMMUNICATE,
        MESSAGE_CENTER,
        BEACON_CLICKTHROUGH,
        BEACON_ENTER,
        BEACON_EXIT,
        PUSH_OPT_IN,
        PUSH_OPT_OUT,
        YCURL_LAUNCH,

        /* ANALYTICS invariant instance details */
        INSTALL_ID,

        /* User interaction */
        PLAYER_FAV,
        PLAYER_UNFAV,
        PLAYER_CARD_VIEW,
        TEAM_FAV,
        TEAM_UNFAV,
        TAB_VIEW,
        GEOFENCE_NOTIFICATION_VIEW,
        GEOFENCE_NOTIFICATION_CLICK,
        GEOFENCE_NOTIFICATION_OPENED_APP,

        /* Onboarding */
        ONBOARDING_VIEW,
        ONBOARDING_OPTIN,
        ONBOARDING_SKIP,

        /*Membership Events*/
        MEMBERSHIP_EVENT_INTEREST_ADD,
        MEMBERSHIP_EVENT_INTEREST_REMOVE,
        MEMBERSHIP_EVENT_RSVP_ADD,
        MEMBERSHIP_EVENT_RSVP_REMOVE,


        /*TicketMaster*/
        TM_PURCHASE_CKOUT_START,
        TM_PURCHASE_CKOUT_COMPLETE,
        TM_PURCHASE_CKOUT_DISMISS,
        TM_PURCHASE_TKTSEL_START,
        TM_PURCHASE_TKTSEL_DISMISS,
        TM_PRESENCE_MYTICKET_SCREEN_SHOWED,
        TM_PRESENCE_MANAGE_TICKET_SCREEN_SHOWED,
        TM_PRESENCE_ADD_PAYMENT_INFO_SCREEN_SHOWED,
        TM_PRESENCE_ADD_TO_WALLET_INITIATE,
        TM_PRESENCE_MYTICKET_BARCODE_SCREEN_SHOWED,
        TM_PRESENCE_TICKET_DETAILS_SCREEN_SHOWED,
        TM_PRESENCE_TRANSFER_INITIATED,
        TM_PRESENCE_TRANSFER_ACCEPTED,
        TM_PRESENCE_TRANSFER_CANCELLED,
        TM_PRESENCE_RESALE_INITIATED,
        TM_PRESENCE_RESALE_EDITED,
        TM_PRESENCE_RESALE_CANCELLED,

        /* Bars */
        TOP_CATEGORY,
        BOTTOM_NAV_ITEM_CLICK,
        SIDE_NAV_ITEM_CLICK;


		@Override
		public String toString()
		{
			// The five core types map to single letters: PAGE_VIEW to "V", PAGE_LOAD to "L", ERROR
			// to "N", EVENT to "I" and REQUEST to "R". A few are renamed, such as INLINE_IMP to
			// "AD_INLINE_IMP", INLINE_CLICK to "AD_INLINE_CLICK", VOD_BEGIN to "VOD_IMP" and
			// TOP_CATEGORY to "TopCategory". Every other case returns a string equal to its
			// constant name.
			switch(this)
			{
				case PAGE_VIEW: return "V";
				case PAGE_LOAD: return "L";
				case ERROR: return "N";
				case EVENT: return "I";
				case REQUEST: return "R";

				case INLINE_IMP: return "AD_INLINE_IMP";
				case DFP_INLINE_IMP : return "DFP_INLINE_IMP";
                case INLINE_CLICK: return "AD_INLINE_CLICK";
                case AD_SPO_MED_IMP: return "AD_SPO_MED_IMP";
                case AD_BAN_IMP: return "AD_BAN_IMP";
                case AD_BAN_CLICK: return "AD_BAN_CLICK";
                case AD_SPO_BAR_IMP: return "AD_SPO_BAR_IMP";
                case AD_PREROLL_CLICK: return "AD_PREROLL_CLICK";
                case AD_PREROLL_IMP: return "AD_PREROLL_IMP";
                case AD_PREROLL_25: return "AD_PREROLL_25";
                case AD_PREROLL_50: return "AD_PREROLL_50";
                case AD_PREROLL_75: return "AD_PREROLL_75";
                case AD_PREROLL_100: return "AD_PREROLL_100";
                case AD_PREROLL_SKIP: return "AD_PREROLL_SKIP";
                case AD_PREROLL_ABORT: return "AD_PREROLL_ABORT";

                case AD_FULL_PAGE_CLICK: return "AD_FULL_PAGE_CLICK";
                case AD_FULL_PAGE_IMP: return "AD_FULL_PAGE_IMP";
                case AD_PHOTO_SLIDESHOW_IMP: return "AD_PHOTO_SLIDESHOW_IMP";
                case AD_PHOTO_SLIDESHOW_CLICK: return "AD_PHOTO_SLIDESHOW_CLICK";
                case AD_PHOTO_GALLERY_IMP: return "AD_PHOTO_GALLERY_IMP";
                case AD_PHOTO_GALLERY_CLICK: return "AD_PHOTO_GALLERY_CLICK";
                case AD_GAME_SPONSOR_IMP: return "AD_GAME_SPONSOR_IMP";
                case AD_PARALLAX_IMP: return "AD_PARALLAX_IMP";
                case AD_PARALLAX_CLICK: return "AD_PARALLAX_CLICK";
                case AD_WATERMARK_IMP: return "AD_WATERMARK_IMP";

				case VOD_BEGIN: return "VOD_IMP";
				case VOD_25: return "VOD_25";
				case VOD_50: return "VOD_50";
				case VOD_75: return "VOD_75";
				case VOD_100: return "VOD_100";

                case CARD_IMP:return "CARD_IMP";

				case MEDIA_IMP: return "MEDIA_IMP";
				case MEDIA_CLICK: return "MEDIA_CLICK";
				case CARD_CLICK:return "CARD_CLICK";
				case CARD_VIEW_IMP:return "CARD_VIEW_IMP";
				case CARD_VIEW_CLICK:return "CARD_VIEW_CLICK";
				case CARD_BUTTON_CLICK:return "CARD_BUTTON_CLICK";
				case CARD_ICON_IMP:return "CARD_ICON_IMP";
				case CARD_ICON_CLICK:return "CARD_ICON_CLICK";

				case PUSH_VIEW: return "PUSH_VIEW";
				case PUSH_CLICK: return "PUSH_CLICK";
				case PUSH_OPENED_APP: return "PUSH_OPENED_APP";

                case PLAYER_CARD_VIEW: return "PLAYER_CARD_VIEW";

                case BEACON_OPT_IN: return "BEACON_OPT_IN";
                case BEACON_PLACE_ENTER: return "BEACON_PLACE_ENTER";
                case BEACON_PLACE_EXIT: return "BEACON_PLACE_EXIT";

                case GEOFENCE_ENTER: return "GEOFENCE_ENTER";
                case GEOFENCE_EXIT: return "GEOFENCE_EXIT";

                case BEACON_COMMUNICATE: return "BEACON_COMMUNICATE";
                case MESSAGE_CENTER: return "MESSAGE_CENTER";
                case BEACON_CLICKTHROUGH: return "BEACON_CLICKTHROUGH";

                case BEACON_ENTER: return "BEACON_ENTER";
                case BEACON_EXIT: return "BEACON_EXIT";

                case PUSH_OPT_IN: return "PUSH_OPT_IN";
                case PUSH_OPT_OUT: return "PUSH_OPT_OUT";

                case YCURL_LAUNCH: return "YCURL_LAUNCH";
                case INSTALL_ID: return "INSTALL_ID";

                case TAB_VIEW: return "TAB_VIEW";
                /*Membership Events*/
                case MEMBERSHIP_EVENT_INTEREST_ADD: return "MEMBERSHIP_EVENT_INTEREST_ADD";
                case MEMBERSHIP_EVENT_INTEREST_REMOVE: return "MEMBERSHIP_EVENT_INTEREST_REMOVE";
                case MEMBERSHIP_EVENT_RSVP_ADD: return "MEMBERSHIP_EVENT_RSVP_ADD";
                case MEMBERSHIP_EVENT_RSVP_REMOVE: return "MEMBERSHIP_EVENT_RSVP_REMOVE";

                case TOP_CATEGORY: return "TopCategory";
                case BOTTOM_NAV_ITEM_CLICK: return "BOTTOM_NAV_ITEM_CLICK";
                case SIDE_NAV_ITEM_CLICK: return "SIDE_NAV_ITEM_CLICK";

				// Covers constants without a case, such as PUSH_RECEIVE, PLAYER_FAV and the TM_
				// constants, which therefore report their own name; a new constant needs a case
				// only if its code must differ from its name.
				default: return name();
			}

		}
	}

	/* instance variables */
	private int rank;
	/**
	 * Stays 0 until setSequenceNum is called.
	 */
	private int sequence_num;
	private String typeMajor;
	private String typeMinor;
	private String resourceMajor;
	private String resourceMinor;
	private String teamId;
	/**
	 * timeRequest is set at construction; timeResponse stays null until setLoaded or setErrorType;
	 * timeInvisible stays null unless set.
	 */
	private GregorianCalendar timeRequest;
	private GregorianCalendar timeResponse;
	private GregorianCalendar timeInvisible;
	/**
	 * Public and mutable; set at construction and replaced by setLoaded(boolean).
	 */
	public boolean inVenue;

	public AnalyticsAction(ActionType atype, int rank, String rmajor, String rminor, String rminortype, String teamId)
	{
		// Stores the enum's code, so ActionType.PAGE_VIEW becomes "V" and getMajorType later
		// returns "V" rather than "PAGE_VIEW".
		this(atype.toString(), rank, rmajor, rminor, rminortype, teamId);
	}


	public AnalyticsAction(String atype, int rank, String rmajor, String rminor, String rminortype, String teamId)
	{
		this.typeMajor = atype;
		// Null resource and minor-type arguments become empty strings, so their getters never
		// return null; the type and teamId are stored unchanged and may be null.
		this.resourceMajor = rmajor == null ? "" : rmajor;
		this.resourceMinor = rminor == null ? "" : rminor;
		this.typeMinor = rminortype == null ? "" : rminortype;
		this.rank = rank;
		// A snapshot at construction; later venue changes are not reflected unless
		// setLoaded(boolean) is called.
		this.inVenue = GeoFencedVenueActivity.userIsInVenue();

		this.timeRequest = (GregorianCalendar) GregorianCalendar.getInstance();
		this.timeResponse = null;
		this.timeInvisible = null;

		this.teamId = teamId;
	}

	/**
	 * Same as the six-argument constructor, but the action is dated as having started
	 * inlineMsOffset milliseconds ago.
	 */
	public AnalyticsAction( String atype, int rank, String rmajor, String rminor, String rminortype, String teamId, int inlineMsOffset)
	{
		this.typeMajor = atype;
		this.resourceMajor = rmajor == null ? "" : rmajor;
		this.resourceMinor = rminor == null ? "" : rminor;
		this.typeMinor = rminortype == null ? "" : rminortype;
		this.rank = rank;
		this.inVenue = GeoFencedVenueActivity.userIsInVenue();

		this.timeRequest = (GregorianCalendar) GregorianCalendar.getInstance();
		// Backdates the request time: with an offset of 1500 and a current time of 12:00:05.000,
		// timeRequest becomes 12:00:03.500. A negative offset moves it into the future.
		this.timeRequest.add(Calendar.MILLISECOND, inlineMsOffset * -1);
		this.timeResponse = null;
		this.timeInvisible = null;

		this.teamId = teamId;

		// A positive offset also stamps the invisible time as now, so the record carries both a
		// start and an end. With a zero or negative offset, timeInvisible stays null, as in the
		// other constructor.
		if (inlineMsOffset > 0)
		{
			this.timeInvisible  = (GregorianCalendar) GregorianCalendar.getInstance();
		}
	}

	/**
	 * Turns the action into an error record. The minor type is replaced, with null stored as "",
	 * the major type becomes "N", and the response time is stamped.
	 */
	public void setErrorType(String errorType)
	{
		this.typeMinor = errorType == null ? "" : errorType;
		this.typeMajor = ActionType.ERROR.toString();
		setLoaded();
	}

	/**
	 * Each call overwrites the previous response time, so the last call wins.
	 */
	public void setLoaded()
	{
		this.timeResponse = (GregorianCalendar) GregorianCalendar.getInstance();
	}

	/**
	 * Same as setLoaded() but also overwrites the in-venue snapshot taken by the constructor.
	 */
	public void setLoaded(boolean newInVenueStatus)
	{
		this.timeResponse = (GregorianCalendar) GregorianCalendar.getInstance();
		this.inVenue = newInVenueStatus;
	}

	/**
	 * Overwrites any invisible time already set by the offset constructor.
	 */
	public void setInvisible()
	{
		this.timeInvisible = (GregorianCalendar) GregorianCalendar.getInstance();
	}

	public void setSequenceNum(int num)
	{
		this.sequence_num = num;
	}

	/**
	 * Returns the stored calendar itself, not a copy, so changing it alters this action's
	 * timestamp.
	 */
	public GregorianCalendar getTimeRequest()
	{
		return timeRequest;
	}

	/**
	 * Null until setLoaded or setErrorType has been called.
	 */
	public GregorianCalendar getTimeResponse()
	{
		return timeResponse;
	}

	/**
	 * Null unless setInvisible was called or the offset constructor got a positive offset.
	 */
	public GregorianCalendar getTimeInvisible()
	{
		return timeInvisible;
	}

	public int getRank()
	{
		return rank;
	}

	public int getSequenceNum()
	{
		return sequence_num;
	}

	/**
	 * For actions built from an ActionType this is the toString code, not the constant name, and
	 * it becomes "N" after setErrorType.
	 */
	public String getMajorType()
	{
		return typeMajor;
	}

	public String getMinorType()
	{
		return typeMinor;
	}

	public String getMajorResource()
	{
		return resourceMajor;
	}

	public String getMinorResource()
	{
		return resourceMinor;
	}

	/**
	 * May be null, since every constructor stores teamId unchanged.
	 */
	public String getTeamId()
	{
		return teamId;
	}

}
