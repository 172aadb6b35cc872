package dto;

/** The share and about texts of one language. */
public class IdiomaDto {

    public String idioma;
    public String vistaSitioCompartirGenerico;
    public String deepLink;
    public String iconoCompartirCuerpo;
    public String acercaDeEmailCuenta;
    public String acercaDeEmailAsunto;
    public String acercaDeCalificarLink;
    public String acercaDeFacebookLink;
}
