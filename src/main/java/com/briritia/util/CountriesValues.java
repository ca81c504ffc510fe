/*
 * Builds a serializable tree of countries, each with a list of states. The outer object owns a
 * list of CountryValues, and each CountryValues owns a list of StatesValues. Both lists start
 * empty, not null. The setters swap in the list passed to them without copying it. Both nested
 * types are inner, not static, classes, so each one is tied to an enclosing instance.
 */
package com.briritia.util;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("serial")
public class CountriesValues implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The list passed to the setter is stored as is, so later changes the caller makes to that
	 * list show up here. Passing null makes the getter return null.
	 */
	ArrayList<CountryValues> arrayCountryVal;

	public CountriesValues() {
		arrayCountryVal = new ArrayList<CountryValues>();
	}

	public ArrayList<CountryValues> getArrayCountryVal() {
		return arrayCountryVal;
	}

	public void setArrayCountryVal(ArrayList<CountryValues> arrayCountryVal) {
		this.arrayCountryVal = arrayCountryVal;
	}

	/**
	 * An inner, not static, class, so creating one needs an enclosing object, as in countries.new
	 * CountryValues(). Serializing a CountryValues also writes that enclosing CountriesValues.
	 */
	@SuppressWarnings("serial")
	public class CountryValues implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * Both strings start as null until set, unlike the lists, which the constructor creates.
		 */
		String country_key;

		String country_name;

		ArrayList<StatesValues> arrayStateVal;

		public CountryValues() {
			arrayStateVal = new ArrayList<StatesValues>();
		}

		public String getCountry_key() {
			return country_key;
		}

		public void setCountry_key(String country_key) {
			this.country_key = country_key;
		}

		public String getCountry_name() {
			return country_name;
		}

		public void setCountry_name(String country_name) {
			this.country_name = country_name;
		}

		public ArrayList<StatesValues> getArrayStateVal() {
			return arrayStateVal;
		}

		public void setArrayStateVal(ArrayList<StatesValues> arrayStateVal) {
			this.arrayStateVal = arrayStateVal;
		}

		/**
		 * Also an inner class, so it needs a CountryValues to create it, and serializing it writes
		 * that CountryValues and its own enclosing object as well.
		 */
		public class StatesValues implements Serializable {
			private static final long serialVersionUID = 1L;
			/**
			 * All four start as null, with no constructor to set them.
			 */
			String STA_KEY, StateCode, StateName, StateType;

			public String getSTA_KEY() {
				return STA_KEY;
			}

			public void setSTA_KEY(String sTA_KEY) {
				STA_KEY = sTA_KEY;
			}

			public String getStateCode() {
				return StateCode;
			}

			public void setStateCode(String stateCode) {
				StateCode = stateCode;
			}

			public String getStateName() {
				return StateName;
			}

			public void setStateName(String stateName) {
				StateName = stateName;
			}

			public String getStateType() {
				return StateType;
			}

			public void setStateType(String stateType) {
				StateType = stateType;
			}
		}
	}
}
