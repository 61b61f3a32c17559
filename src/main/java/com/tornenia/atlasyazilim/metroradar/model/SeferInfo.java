/*
 * Gson model for one sefer record, with each field filled from the JSON key in its SerializedName
 * annotation. All values are plain Strings with no parsing or validation, and a key missing from
 * the response leaves its field null. The getters and setters only read and write these fields, so
 * any conversion, such as turning the coordinates into numbers for a LatLng, is left to the
 * caller.
 */
package com.tornenia.atlasyazilim.metroradar.model;

import com.google.gson.annotations.SerializedName;

public class SeferInfo {

    @SerializedName("PLAKANO")
    private String plakaNo;

    @SerializedName("SEFERDATE")
    private String seferDate;

    @SerializedName("SEFERNO")
    private String seferNo;

    @SerializedName("GUZERGAH")
    private String guzergah;

    @SerializedName("KALKIS_DURAK")
    private String kalkisDurak;

    @SerializedName("KALKIS_SAAT")
    private String kalkisSaat;

    @SerializedName("VARIS_TARIHI")
    private String varisTarih;

    @SerializedName("VARIS_DURAK")
    private String varisDurak;

    @SerializedName("VARIS_SAAT")
    private String varisSaat;

    /**
     * Gson matches names case-sensitively, so this key must match the response spelling "Latitute"
     * exactly. The field and its accessors use the same spelling.
     */
    @SerializedName("Latitute")
    private String latitute;

    /**
     * The key is "Longitute", while the field and its accessors are named lonitute. Gson binds
     * through the annotation, so renaming the field or accessors does not affect parsing, but
     * changing the key string does.
     */
    @SerializedName("Longitute")
    private String lonitute;

    @SerializedName("ADRES")
    private String adres;

    /**
     * The JSON key CLASS is exposed under the name busType.
     */
    @SerializedName("CLASS")
    private String busType;

    /**
     * CreatedDate and UpdatedDate, like SEFERDATE and VARIS_TARIHI, are kept as raw text, and no
     * date format is assumed here.
     */
    @SerializedName("CreatedDate")
    private String createdDate;

    @SerializedName("UpdatedDate")
    private String updatedDate;


    public String getAdres() {
        return adres;
    }

    public void setAdres(String adres) {
        this.adres = adres;
    }

    public String getLatitute() {
        return latitute;
    }

    public void setLatitute(String latitute) {
        this.latitute = latitute;
    }

    public String getLonitute() {
        return lonitute;
    }

    public void setLonitute(String lonitute) {
        this.lonitute = lonitute;
    }

    public String getPlakaNo() {
        return plakaNo;
    }

    public void setPlakaNo(String plakaNo) {
        this.plakaNo = plakaNo;
    }

    public String getSeferDate() {
        return seferDate;
    }

    public void setSeferDate(String seferDate) {
        this.seferDate = seferDate;
    }

    public String getSeferNo() {
        return seferNo;
    }

    public void setSeferNo(String seferNo) {
        this.seferNo = seferNo;
    }

    public String getGuzergah() {
        return guzergah;
    }

    public void setGuzergah(String guzergah) {
        this.guzergah = guzergah;
    }

    public String getKalkisDurak() {
        return kalkisDurak;
    }

    public void setKalkisDurak(String kalkisDurak) {
        this.kalkisDurak = kalkisDurak;
    }

    public String getKalkisSaat() {
        return kalkisSaat;
    }

    public void setKalkisSaat(String kalkisSaat) {
        this.kalkisSaat = kalkisSaat;
    }

    public String getVarisTarih() {
        return varisTarih;
    }

    public void setVarisTarih(String varisTarih) {
        this.varisTarih = varisTarih;
    }

    public String getVarisDurak() {
        return varisDurak;
    }

    public void setVarisDurak(String varisDurak) {
        this.varisDurak = varisDurak;
    }

    public String getVarisSaat() {
        return varisSaat;
    }

    public void setVarisSaat(String varisSaat) {
        this.varisSaat = varisSaat;
    }

    public String getBusType() {
        return busType;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }
}
