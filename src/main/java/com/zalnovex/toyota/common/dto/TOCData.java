package com.zalnovex.toyota.common.dto;

import java.io.Serializable;

/**
 * TOCData is the car's technical specification
 */
public class TOCData implements Serializable {
	
	private static final long serialVersionUID = -494579784428204288L;
	
	private String brand;
	private String model;
	private String bodyCode;
	private String generationCode;
	private String bodyAndLacquer;
	private String engine;
	private String gearbox;
	private String variant;
	private String modelDescription;

	public String getBrand() {
		return brand;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public String getModel() {
		return model;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public String getBodyCode() {
		return bodyCode;
	}
	public void setBodyCode(String bodyCode) {
		this.bodyCode = bodyCode;
	}
	public String getGenerationCode() {
		return generationCode;
	}
	public void setGenerationCode(String generationCode) {
		this.generationCode = generationCode;
	}
	public String getBodyAndLacquer() {
		return bodyAndLacquer;
	}
	public void setBodyAndLacquer(String bodyAndLacquer) {
		this.bodyAndLacquer = bodyAndLacquer;
	}
	public String getEngine() {
		return engine;
	}
	public void setEngine(String engine) {
		this.engine = engine;
	}
	public String getGearbox() {
		return gearbox;
	}
	public void setGearbox(String gearbox) {
		this.gearbox = gearbox;
	}
	public String getVariant() {
		return variant;
	}
	public void setVariant(String variant) {
		this.variant = variant;
	}
	public String getModelDescription() {
		return modelDescription;
	}
	public void setModelDescription(String modelDescription) {
		this.modelDescription = modelDescription;
	}
}
