/*
 * Holds one archive record parsed from the server's JSON array. ArsipFragment fills a list of
 * these with Gson and hands it to its adapter, and a selected record's IdBerkas becomes the
 * "idBerkas" extra for the detail screen.
 */
package com.example.efiling.helper;

public class DataArsip {
	/**
	 * Gson matches JSON keys to these field names exactly, case included, so renaming a field
	 * (IdBerkas to idBerkas, say) leaves it null after parsing.
	 */
	String IdBerkas;
	String uk;
	String NoBerkas;
	String JudulBerkas;
	String kurun_waktu;
	String TglReg;
	String Status;
	String pengelola;

	public String getKurun_waktu() {
		return kurun_waktu;
	}

	public void setKurun_waktu(String kurun_waktu) {
		this.kurun_waktu = kurun_waktu;
	}

	public String getIdBerkas() {
		return IdBerkas;
	}

	public void setIdBerkas(String idBerkas) {
		IdBerkas = idBerkas;
	}

	public String getUk() {
		return uk;
	}

	public void setUk(String uk) {
		this.uk = uk;
	}

	public String getNoBerkas() {
		return NoBerkas;
	}

	public void setNoBerkas(String noBerkas) {
		NoBerkas = noBerkas;
	}

	public String getJudulBerkas() {
		return JudulBerkas;
	}

	public void setJudulBerkas(String judulBerkas) {
		JudulBerkas = judulBerkas;
	}

	public String getTglReg() {
		return TglReg;
	}

	public void setTglReg(String tglReg) {
		TglReg = tglReg;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public String getPengelola() {
		return pengelola;
	}

	public void setPengelola(String pengelola) {
		this.pengelola = pengelola;
	}
}
