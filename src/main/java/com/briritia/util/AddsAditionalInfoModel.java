/*
 * Mutable holder for one boolean error flag and eighteen string fields, each with a plain getter
 * and setter and no validation or conversion. Every string starts as an empty string, so getters
 * return "" rather than null until a setter stores something else.
 */
package com.briritia.util;

public class AddsAditionalInfoModel
{
	/**
	 * Starts false, so a new instance reports no address error until setAddressError(true) is
	 * called.
	 */
	boolean	addressError	= false;
	
	public boolean isAddressError()
	{
		return addressError;
	}
	
	public void setAddressError(final boolean addressError)
	{
		this.addressError = addressError;
	}
	
	/**
	 * The fields are package-private, so code in the same package can read or write them directly
	 * without going through the setters.
	 */
	String	deliveryAdds1	= "";
	String	deliveryAdds2	= "";
	String	preCityName		= "";
	String	veriZipCode		= "";
	String	veriState		= "";
	String	congDistrict	= "";
	String	stateHouse		= "";
	String	stateSenate		= "";
	/**
	 * Coordinates are kept as text exactly as given; nothing here parses them into numbers or
	 * checks their range.
	 */
	String	longitude		= "";
	String	latitude		= "";
	String	carrierRoute	= "";
	String	lacs			= "";
	String	urbanization	= "";
	String	fipsCode		= "";
	String	msaCode			= "";
	String	deliveryPointCode	= "";
	String	timeZone		= "";
	String	barCode			= "";
	
	public String getDeliveryAdds1()
	{
		return deliveryAdds1;
	}
	
	/**
	 * Like every setter here, this stores the argument unchecked; passing null replaces the empty
	 * default, and the getter then returns null.
	 */
	public void setDeliveryAdds1(final String deliveryAdds1)
	{
		this.deliveryAdds1 = deliveryAdds1;
	}
	
	public String getDeliveryAdds2()
	{
		return deliveryAdds2;
	}
	
	public void setDeliveryAdds2(final String deliveryAdds2)
	{
		this.deliveryAdds2 = deliveryAdds2;
	}
	
	public String getPreCityName()
	{
		return preCityName;
	}
	
	public void setPreCityName(final String preCityName)
	{
		this.preCityName = preCityName;
	}
	
	public String getVeriZipCode()
	{
		return veriZipCode;
	}
	
	public void setVeriZipCode(final String veriZipCode)
	{
		this.veriZipCode = veriZipCode;
	}
	
	public String getVeriState()
	{
		return veriState;
	}
	
	public void setVeriState(final String veriState)
	{
		this.veriState = veriState;
	}
	
	public String getCongDistrict()
	{
		return congDistrict;
	}
	
	public void setCongDistrict(final String congDistrict)
	{
		this.congDistrict = congDistrict;
	}
	
	public String getStateHouse()
	{
		return stateHouse;
	}
	
	public void setStateHouse(final String stateHouse)
	{
		this.stateHouse = stateHouse;
	}
	
	public String getStateSenate()
	{
		return stateSenate;
	}
	
	public void setStateSenate(final String stateSenate)
	{
		this.stateSenate = stateSenate;
	}
	
	public String getLongitude()
	{
		return longitude;
	}
	
	public void setLongitude(final String longitude)
	{
		this.longitude = longitude;
	}
	
	public String getLatitude()
	{
		return latitude;
	}
	
	public void setLatitude(final String latitude)
	{
		this.latitude = latitude;
	}
	
	public String getCarrierRoute()
	{
		return carrierRoute;
	}
	
	public void setCarrierRoute(final String carrierRoute)
	{
		this.carrierRoute = carrierRoute;
	}
	
	public String getLacs()
	{
		return lacs;
	}
	
	public void setLacs(final String lacs)
	{
		this.lacs = lacs;
	}
	
	public String getUrbanization()
	{
		return urbanization;
	}
	
	public void setUrbanization(final String urbanization)
	{
		this.urbanization = urbanization;
	}
	
	public String getFipsCode()
	{
		return fipsCode;
	}
	
	public void setFipsCode(final String fipsCode)
	{
		this.fipsCode = fipsCode;
	}
	
	public String getMsaCode()
	{
		return msaCode;
	}
	
	public void setMsaCode(final String msaCode)
	{
		this.msaCode = msaCode;
	}
	
	public String getDeliveryPointCode()
	{
		return deliveryPointCode;
	}
	
	public void setDeliveryPointCode(final String deliveryPointCode)
	{
		this.deliveryPointCode = deliveryPointCode;
	}
	
	public String getTimeZone()
	{
		return timeZone;
	}
	
	public void setTimeZone(final String timeZone)
	{
		this.timeZone = timeZone;
	}
	
	public String getBarCode()
	{
		return barCode;
	}
	
	public void setBarCode(final String barCode)
	{
		this.barCode = barCode;
	}
	
}
