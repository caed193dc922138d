/*
 * For each product code in args, reads its key, inserts a detail line of quantity 2 and amount 90
 * under a sale number taken from the clock in seconds, and lowers that product's stock by 2 on the
 * same connection; it then commits and prints what listar returns for the sale.
 */
import Controler.DAOVentapintura_det;
import Model.*;

import java.sql.*;

import jdbc.DB;

// As the sale screen does: one sale of 2 of each product code given, in one transaction.
public class Ejemplo {
	public static void main(String[] args) throws Exception {
		DB.conecta();
		Connection con = DB.con;
		// Inserts and stock changes become visible together, only at the commit below.
		con.setAutoCommit(false);
		int venta = (int) (System.currentTimeMillis() / 1000);
		for (String codigo : args) {
			PreparedStatement ps = con.prepareStatement("select prp_cod from productos_pintura where prp_codigo = ?");
			ps.setString(1, codigo);
			ResultSet rs = ps.executeQuery();
			rs.next();
			VentaPinturaDetVO l = new VentaPinturaDetVO();
			l.setVpd_venta(venta);
			l.setVpd_id_pro(rs.getInt(1));
			l.setVpd_codigopro(codigo);
			l.setVpd_cantidad(2);
			l.setVpd_monto(90);
			DAOVentapintura_det.insert(con, l);
			Productos_pinturaVO p = new Productos_pinturaVO();
			p.setPrp_codigo(codigo);
			p.setPrp_stock(2);
			DAOVentapintura_det.actualizaStockConnection(con, p);
		}
		con.commit();
		con.close();
		for (VentaPinturaDetVO l : DAOVentapintura_det.listar(venta))
			System.out.println(l.getVpd_codigopro() + " " + l.getVpd_detallepro() + " " + l.getVpd_cantidad());
	}
}
