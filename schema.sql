CREATE DATABASE IF NOT EXISTS pintura;
CREATE USER IF NOT EXISTS 'pintura'@'localhost' IDENTIFIED BY 'pintura';
GRANT ALL ON pintura.* TO 'pintura'@'localhost';
USE pintura;
CREATE TABLE IF NOT EXISTS productos_pintura (
	prp_cod INT AUTO_INCREMENT PRIMARY KEY,
	prp_codigo VARCHAR(30),
	prp_descripcion VARCHAR(100),
	prp_stock DOUBLE
);
CREATE TABLE IF NOT EXISTS ventapintura_det (
	vpd_codigo INT AUTO_INCREMENT PRIMARY KEY,
	vpd_venta INT,
	vpd_codigopro VARCHAR(30),
	vpd_detallepro VARCHAR(100),
	vpd_cantidad DOUBLE,
	vpd_precio DOUBLE,
	vpd_moneda VARCHAR(10),
	vpd_monto DOUBLE,
	vpd_compra DOUBLE,
	vpd_id_pro INT
);
