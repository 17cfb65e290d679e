/*
 * Holds one saved record as thirteen public fields: an integer id plus twelve strings for a menu
 * id, name, image id, phone number, five sizes (a to e), two detail texts and a result text.
 * DatabaseHandler fills these through the setters or the id-taking constructor when it reads rows.
 * It reads them back through the getters when it inserts or updates. Every value travels as text,
 * and nothing here checks or parses it.
 */
package com.welbenor.concretecalculator;

public class Contact {

    /**
     * Stays 0 unless set; rows read back carry the table's integer id, which Update_Contact and
     * Delete_Contact match on.
     */
    public int _id;
    public String _menuid;
    public String _imageid;
    public String _name;
    public String _phone_number;
    public String _asize;
    public String _bsize;
    public String _csize;
    public String _dsize;
    public String _esize;
    public String _detay;
    public String _detay2;
    public String _sonuc;


    public Contact() {
    }

    /**
     * Used for rows read from the table; the parameters follow the table's column order (menuid,
     * name, imageid, ...), not the field declaration order, so Get_Contact can pass cursor columns
     * 0 to 12 in sequence.
     */
    public Contact(int id, String menuid, String name,String imageid, String phone_number, String asize,String bsize, String csize, String dsize, String esize, String detay, String detay2, String sonuc) {
        this._id = id;
        this._menuid = menuid;
        this._imageid = imageid;
        this._name = name;
        this._phone_number = phone_number;
        this._asize = asize;
        this._bsize = bsize;
        this._csize = csize;
        this._dsize = dsize;
        this._esize = esize;
        this._detay = detay;
        this._detay2 = detay2;
        this._sonuc = sonuc;
    }


    /**
     * Id-less form for new records: _id stays 0, and Add_Contact leaves the id column out so the
     * database assigns it.
     */
    public Contact(String menuid, String name, String imageid, String phone_number, String asize, String bsize, String csize, String dsize, String esize, String detay, String detay2, String sonuc) {
        this._menuid = menuid;
        this._name = name;
        this._imageid = imageid;
        this._phone_number = phone_number;
        this._asize = asize;
        this._bsize = bsize;
        this._csize = csize;
        this._dsize = dsize;
        this._esize = esize;
        this._detay = detay;
        this._detay2 = detay2;
        this._sonuc = sonuc;
    }

    public int getID() {
        return this._id;
    }

    public void setID(int id) {
        this._id = id;
    }

    public String getMenuid() {
        return this._menuid;
    }

    public void setMenuid(String menuid) {
        this._menuid = menuid;
    }

    public String getName() {
        return this._name;
    }

    public void setName(String name) {
        this._name = name;
    }

    public String getImageid() {
        return this._imageid;
    }

    public void setImageid(String imageid) {
        this._imageid = imageid;
    }

    public String getPhoneNumber() {
        return this._phone_number;
    }

    public void setPhoneNumber(String phonenumber) {
        this._phone_number = phonenumber;
    }

    /**
     * The a to e sizes are kept exactly as the strings given; any numeric use must parse them
     * first.
     */
    public String getAsize() {
        return this._asize;
    }

    public void setAsize(String asize) {
        this._asize = asize;
    }

    public String getBsize() {
        return this._bsize;
    }

    public void setBsize(String bsize) {
        this._bsize = bsize;
    }

    public String getCsize() {
        return this._csize;
    }

    public void setCsize(String csize) {
        this._csize = csize;
    }
    public String getDsize() {
        return this._dsize;
    }

    public void setDsize(String dsize) {
        this._dsize = dsize;
    }
    public String getEsize() {
        return this._esize;
    }

    public void setEsize(String esize) {
        this._esize = esize;
    }

    public String getDetay() {
        return this._detay;
    }

    public void setDetay(String detay) {
        this._detay = detay;
    }

    public String getDetay2() {
        return this._detay2;
    }

    public void setDetay2(String detay2) {
        this._detay2 = detay2;
    }

    public String getSonuc() {
        return this._sonuc;
    }

    public void setSonuc(String sonuc) {
        this._sonuc = sonuc;
    }

}
