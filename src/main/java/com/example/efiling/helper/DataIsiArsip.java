/*
 * Plain holder for one item inside an archive file: text values for its numbering, description,
 * dates, creator, Jumlah, the storage fields FilingCabinet, Laci and Folder, and a file name. Each
 * field is reached through a getter and setter pair.
 */
package com.example.efiling.helper;

public class DataIsiArsip {
	/**
	 * Every field is a String with package access, so classes in com.example.efiling.helper can
	 * read them without the accessors. Numeric-looking values such as Jumlah and NoItem stay as
	 * unparsed text.
	 */
	String id;
	String Berkas;
	String NoItem;
	String UraianInformasi;
	String TglBerkas;
	String CreatorId;
	String TglReg;
	String TPerkembangan;
	String Jumlah;
	String FilingCabinet;
	String Laci;
	String Folder;
	String NamaFile;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getBerkas() {
		return Berkas;
	}
	public void setBerkas(String berkas) {
		Berkas = berkas;
	}
	public String getNoItem() {
		return NoItem;
	}
	public void setNoItem(String noItem) {
		NoItem = noItem;
	}
	public String getUraianInformasi() {
		return UraianInformasi;
	}
	public void setUraianInformasi(String uraianInformasi) {
		UraianInformasi = uraianInformasi;
	}
	public String getTglBerkas() {
		return TglBerkas;
	}
	public void setTglBerkas(String tglBerkas) {
		TglBerkas = tglBerkas;
	}
	public String getCreatorId() {
		return CreatorId;
	}
	public void setCreatorId(String creatorId) {
		CreatorId = creatorId;
	}
	public String getTglReg() {
		return TglReg;
	}
	public void setTglReg(String tglReg) {
		TglReg = tglReg;
	}
	public String getTPerkembangan() {
		return TPerkembangan;
	}
	public void setTPerkembangan(String TPerkembangan) {
		this.TPerkembangan = TPerkembangan;
	}
	public String getJumlah() {
		return Jumlah;
	}
	public void setJumlah(String jumlah) {
		Jumlah = jumlah;
	}
	/**
	 * The accessor pair is spelled FillingCabinet while the field is FilingCabinet, so code that
	 * maps by field name sees FilingCabinet and code that uses bean accessors sees FillingCabinet.
	 */
	public String getFillingCabinet() {
		return FilingCabinet;
	}
	public void setFillingCabinet(String fillingCabinet) {
		FilingCabinet = fillingCabinet;
	}
	public String getLaci() {
		return Laci;
	}
	public void setLaci(String laci) {
		Laci = laci;
	}
	public String getFolder() {
		return Folder;
	}
	public void setFolder(String folder) {
		Folder = folder;
	}
	public String getNamaFile() {
		return NamaFile;
	}
	public void setNamaFile(String namaFile) {
		NamaFile = namaFile;
	}
}
